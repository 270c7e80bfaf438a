/*
 * Shows a HomeCenterDialogFragment for one entry of an image-model list, unless a boolean stored
 * in SPUtils under that entry's picture URL is true. The FragmentManager and list given at
 * construction are kept and handed to the dialog along with the chosen entry.
 */
package com.ixriria.aumall.modules.home.newhome.p;

import androidx.fragment.app.FragmentManager;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.dialogFragment.HomeCenterDialogFragment;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class HomeDialogManager
{
    private FragmentManager mFragmentManager;

    private List<ImageUnifyModel> mImageUnifyModels;

    public HomeDialogManager(FragmentManager fragmentManager, List<ImageUnifyModel> allDatas)
    {
        mFragmentManager = fragmentManager;
        mImageUnifyModels = allDatas;
    }

    public void showDialog(int position)
    {
        // Guards against a null or empty list and an out-of-range position; with 3 entries,
        // position 3 does nothing.
        if (mImageUnifyModels != null && mImageUnifyModels.size() > 0 && position < mImageUnifyModels.size())
        {
            ImageUnifyModel dataImage = mImageUnifyModels.get(position);
            if (dataImage != null)
            {
                String dialogImageUrl = dataImage.getPic();
                // The picture URL doubles as the preference key, so entries sharing a URL share
                // one flag.
                boolean booleanShare = SPUtils.getInstance(MyAumallApp.getApplication()).getBoolean(dialogImageUrl);
                if (!booleanShare)
                {
                   HomeCenterDialogFragment centerDialogFragment = HomeCenterDialogFragment.newInstance();
                    centerDialogFragment.setAllDatas(mImageUnifyModels);
                    centerDialogFragment.setmFragmentManager(mFragmentManager);
                    centerDialogFragment.setDataImage(dataImage);
                    // The same URL is also used as the fragment tag.
                    centerDialogFragment.show(mFragmentManager, dialogImageUrl);
                }
            }
        }
    }
}
