/*
 * Sends profile edits and loads the profile field list for the personal centre screen. Every
 * update method builds an apiService request and registers it through addDisposable with a
 * BaseObserver bound to the view. All of them report success through the same
 * updateUserInfoSuccess callback, so the callback alone does not tell the view which field was
 * saved. When the caller arrived from "job", taskLevel is forwarded as a work order id; any other
 * origin sends null. getUserInfo is separate and returns the list model to getUserInfoListSuccess.
 */
package com.ixriria.aumall.modules.home_me.me.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.me.m.UserInfoListModel;
import com.ixriria.aumall.modules.home_me.me.v.MyCenterActivityView;

public class MyCenterPresenter extends BasePresenter<MyCenterActivityView> {

    public MyCenterPresenter(MyCenterActivityView baseView) {
        super(baseView);
    }

    /**
     * Saves several profile fields in one request, with the token supplied by the caller rather
     * than read from storage.
     */
    public void updateUserInfo(String token, String uMember, String lostName, String sex, String age, String from, int taskLevel, String autograph, String mailbox, String interest, String educationStage, String industry) {
        // Applies the same rule as getTaskIdByFrom, written inline: from "job" with taskLevel 4
        // gives workOrderId 4, while from "profile" or null leaves it null. Calling equals on the
        // literal keeps a null from safe.
        Integer workOrderId = null;
        if ("job".equals(from)) {
            workOrderId = taskLevel;
        }
        // The endpoint takes lostName before uMember, the reverse of this method's parameter
        // order. It also takes a true flag where the single-field updates below pass false.
        addDisposable(apiService.updateUserInfo(token, lostName, uMember, sex, age, workOrderId, true, autograph, mailbox, interest, educationStage, industry), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.updateUserInfoSuccess(data);
            }
        });
    }

    /**
     * Single-field update: only uMember and the derived work order id are sent, with the false
     * flag, and the field is named by the endpoint chosen.
     */
    public void updateAvatar(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateAvatar(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    /**
     * Follows the updateAvatar shape; the nine methods from here through updateIncome differ only
     * in which apiService endpoint they call.
     */
    public void updateUsername(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateUsername(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateSex(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateSex(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateBornTime(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateBornTime(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateIdiograph(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateIdiograph(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateEmail(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateEmail(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateInterest(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateInterest(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateEducation(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateEducation(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateProfession(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateProfession(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    public void updateIncome(String uMember, String from, int taskLevel) {
        addDisposable(apiService.updateIncome(false, uMember, getTaskIdByFrom(from, taskLevel)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.updateUserInfoSuccess(data);
                    }
                });
    }

    /**
     * Maps the caller's origin to an optional work order id. Only the exact string "job" yields
     * taskLevel boxed as an Integer; every other value, including null, yields null.
     */
    private Integer getTaskIdByFrom(String from, int taskLevel) {
        Integer workOrderId = null;
        if ("job".equals(from)) {
            workOrderId = taskLevel;
        }
        return workOrderId;
    }

    /**
     * Takes no arguments and sends no token from here. The list model goes to
     * getUserInfoListSuccess, not to the update callback.
     */
    public void getUserInfo() {
        addDisposable(apiService.getUserInfoList(), new BaseObserver<BaseModel<UserInfoListModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfoListModel> data) {
                baseView.getUserInfoListSuccess(data);
            }
        });
    }
}
