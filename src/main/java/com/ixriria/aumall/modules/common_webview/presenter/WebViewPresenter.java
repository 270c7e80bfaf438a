/*
 * Presenter behind the web view screen that records page visits, shows the share sheet and drives
 * task flows, sending each apiService request through addDisposable. showShareDialog decides which
 * of five share option groups are visible. It also passes callbacks that, on share actions, save
 * welfare share draws and report pull-new job completion. welfareShareType is the only state those
 * callbacks share. getTaskSuccessNext may first report a view finish, then either checks the punch
 * limit through getPunchLimitCheck or navigates straight to the task page. Results go back to the
 * screen through WebViewActivityView.
 */
package com.ixriria.aumall.modules.common_webview.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.common_webview.view.WebViewActivityView;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewPresenter extends BasePresenter<WebViewActivityView> {

    public WebViewPresenter(WebViewActivityView baseView) {
        super(baseView);
    }

    /**
     * Share method code sent with each welfare draw save. Every welfare share callback overwrites
     * it with its own code (1 to 5) just before calling saveDrawNumForWelfare, so it only holds
     * the code of the last such action.
     */
    Integer welfareShareType = 0;//会员福利的分享方式

    /**
     * Posts one H5 visit record (creation time, stay time, title, url) to the fixed data-center
     * endpoint. The empty onSuccess means the response is ignored and nothing reaches the view.
     */
    public void collectionH5Data(String createTime, Integer stayTime, String title, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("createTime", createTime);
        params.put("stayTime", stayTime);
        params.put("title", title);
        params.put("url", url);
        addDisposable(apiService.h5CollectData("https://datacenter.example/app/visit/h5/collectData", params),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> bannerModelBaseModel) {
                    }
                });
    }

    /**
     * 显示分享弹框
     *
     * @param bottomShareDialogUtils 工具类
     * @param bottomShareModel       分享数据
     * @param isNeedShowOstlAndEwm   是否隐藏海报和二维码按钮
     * @param shareSource            分享来源
     * @param jobFrom                任务来源
     */
    public void showShareDialog(BottomShareDialogUtils bottomShareDialogUtils,
                                BottomShareModel bottomShareModel, boolean isNeedShowOstlAndEwm,
                                String shareSource, String jobFrom, int markType, int jobId, boolean isCollection) {
        // Delegates with isNeedShowCollection false, so this overload never uses the
        // favorites-only layout.
        showShareDialog(bottomShareDialogUtils, bottomShareModel, isNeedShowOstlAndEwm, shareSource, jobFrom, markType, jobId, isCollection, false);
    }

    /**
     * 显示分享弹框
     *
     * @param bottomShareDialogUtils 工具类
     * @param bottomShareModel       分享数据
     * @param isNeedShowOstlAndEwm   是否隐藏海报和二维码按钮
     * @param shareSource            分享来源
     * @param jobFrom                任务来源
     * @param isNeedShowCollection   是否是收藏夹进入，收藏夹进入则只显示分享至好友按钮，样式也不同
     */
    public void showShareDialog(BottomShareDialogUtils bottomShareDialogUtils,
                                BottomShareModel bottomShareModel, boolean isNeedShowOstlAndEwm,
                                String shareSource, String jobFrom, int markType, int jobId, boolean isCollection, boolean isNeedShowCollection) {
        // The first lambda sets the visibility of the five share option groups, and its checks run
        // in order, so later ones override earlier ones. For example, with isNeedShowOstlAndEwm
        // false and shareSource "loginAPP", groups three to five are made visible and then hidden
        // again, leaving only the first. With isNeedShowCollection true, only the third stays
        // visible whatever came before. The eleven callbacks that follow are passed in the order
        // showBottomWindowShare takes them, and each returns null because that callback type needs
        // a return value.
        bottomShareDialogUtils.showBottomWindowShare(bottomShareModel, (firstShareViewParent, secondShareViewParent, thirdShareViewParent, fourthShareViewParent, fifthShareViewParent) -> {
            // 判断二维码和海报是否需要隐藏
            if (isNeedShowOstlAndEwm) {
                thirdShareViewParent.setVisibility(View.GONE);
                fourthShareViewParent.setVisibility(View.GONE);
                fifthShareViewParent.setVisibility(View.GONE);
            } else {
                thirdShareViewParent.setVisibility(View.VISIBLE);
                fourthShareViewParent.setVisibility(View.VISIBLE);
                fifthShareViewParent.setVisibility(View.VISIBLE);
            }
            if ("loginAPP".equals(shareSource)||isCollection) {
                secondShareViewParent.setVisibility(View.GONE);
                thirdShareViewParent.setVisibility(View.GONE);
                fourthShareViewParent.setVisibility(View.GONE);
                fifthShareViewParent.setVisibility(View.GONE);
            }
            //判断是否收藏夹进入,只显示分享至好友
            if (isNeedShowCollection) {
                firstShareViewParent.setVisibility(View.GONE);
                secondShareViewParent.setVisibility(View.GONE);
                thirdShareViewParent.setVisibility(View.VISIBLE);
                fourthShareViewParent.setVisibility(View.GONE);
                fifthShareViewParent.setVisibility(View.GONE);
            }
            return null;
        }, () -> {
            // The first two share callbacks save welfare types 1 and 2 and report pull-new
            // completion. Only when isNeedShowOstlAndEwm is true do they also ask the view to add
            // to the share count.
            welfareShareType = 1;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            setPullNewJobRequest(jobFrom, markType, jobId);
            if (isNeedShowOstlAndEwm) {
                baseView.insertShareNum();
            }
            return null;
        }, () -> {
            welfareShareType = 2;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            setPullNewJobRequest(jobFrom, markType, jobId);
            if (isNeedShowOstlAndEwm) {
                baseView.insertShareNum();
            }
            return null;
        }, () -> {
            // These three callbacks only report pull-new completion and save no welfare draw.
            setPullNewJobRequest(jobFrom, markType, jobId);
            return null;
        }, () -> {
            setPullNewJobRequest(jobFrom, markType, jobId);
            return null;
        }, () -> {
            setPullNewJobRequest(jobFrom, markType, jobId);
            return null;
        }, () -> {
            // The last six callbacks pair up on welfare types 3, 4 and 5 and do not report
            // pull-new completion.
            welfareShareType = 3;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            return null;
        }, () -> {
            welfareShareType = 3;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            return null;
        }, () -> {
            welfareShareType = 4;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            return null;
        }, () -> {
            welfareShareType = 4;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            return null;
        }, () -> {
            welfareShareType = 5;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            return null;
        }, () -> {
            welfareShareType = 5;
            saveDrawNumForWelfare(bottomShareModel.getShareCopyLinks(), welfareShareType);
            return null;
        });
    }


    //任务成功跳转下一级
    public void getTaskSuccessNext(JobFirstListDTO jobFirstListDTO) {
        // Task type 6 with a stay time of 0 calls getViewJobFinish at once, before any navigation.
        // Type 1 then maps to the source "pullNew" and any other type to "job". markType 0 must
        // pass the punch-limit check before navigating, while other mark types navigate directly.
        // For example, type 1 with markType 2 opens the task page right away with source
        // "pullNew".
        if (jobFirstListDTO.getTaskType() == 6 && jobFirstListDTO.getStaySecond() == 0) {
            getViewJobFinish(jobFirstListDTO.getGrassLevelDetailId());
        }

        String from;
        if (jobFirstListDTO.getTaskType() == 1) {
            from = "pullNew";
        } else {
            from = "job";
        }
        if (jobFirstListDTO.getMarkType() == 0) {
            getPunchLimitCheck(jobFirstListDTO, from);
        } else {
            // The view is cast to Context, so the WebViewActivityView passed in must be an Android
            // Context.
            ActivitySkipUtils.gotoActivity((Context) baseView, jobFirstListDTO, from);
        }
    }

    //拉新任务完成接口
    private void setPullNewJobRequest(String shareSource, int markType, int id) {
        // Does nothing unless the source is "pullNew", markType is 1 and id is not -1.
        // showShareDialog passes its jobFrom here as the source. The completion response is
        // ignored.
        if ("pullNew".equals(shareSource)) {
            if (1 == markType && id != -1) {
                addDisposable(apiService.getPullNewJobFinish(id),
                        new BaseObserver<BaseModel<String>>(baseView) {
                            @Override
                            public void onSuccess(BaseModel<String> bannerModelBaseModel) {
                            }
                        });
            }
        }
    }

    //保存会员福利数据
    private void saveDrawNumForWelfare(String shareCopyLinks, Integer welfareShareType) {
        // TextUtils.isEmpty covers a null link as well as an empty one, and only links containing
        // the fixed welfare page path trigger the save. The view hears of it through
        // saveDrawNumForWelfareSuccess only after the request succeeds.
        if (!TextUtils.isEmpty(shareCopyLinks) && shareCopyLinks.contains("html/huodong/huiyuanri/welfare0827")) {
            addDisposable(apiService.saveDrawNumForWelfare(welfareShareType),
                    new BaseObserver<BaseModel<String>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<String> model) {
                            baseView.saveDrawNumForWelfareSuccess();
                        }
                    });
        }
    }

    //领取任务
    public void getTask(JobFirstListDTO jobFirstListDTO) {
        // Claims the task by its grass level detail id and hands the same DTO back to the view on
        // success.
        addDisposable(apiService.getJobListTask(jobFirstListDTO.getGrassLevelDetailId()),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> bannerModelBaseModel) {
                        baseView.getTaskSuccess(jobFirstListDTO);
                    }
                });
    }

    //浏览任务完成接口
    @Override
    public void getViewJobFinish(int grassLevelDetailId) {
        // Overrides the base presenter's version, and the completion response is not used.
        addDisposable(apiService.getViewJobFinish(grassLevelDetailId),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> bannerModelBaseModel) {
                    }
                });
    }

    //  验证是否达到打卡任务上限
    public void getPunchLimitCheck(JobFirstListDTO jobFirstListDTO, String from) {
        // Checks the punch limit for the selected task id. Navigation happens only from onSuccess,
        // using the same DTO and source that getTaskSuccessNext passed in.
        addDisposable(apiService.getPunchLimit(jobFirstListDTO.getSelectTaskId()),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> bannerModelBaseModel) {
                        ActivitySkipUtils.gotoActivity((Context) baseView, jobFirstListDTO, from);
                    }
                });
    }
}
