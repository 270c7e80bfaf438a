/*
 * Hosts TypeBrandFragment in the fragment_container of a titled screen with the right-hand text
 * hidden. launchActivity starts the screen with no extras. onCreate adds the fragment only on a
 * fresh start and passes backTAG set to "activity" in its arguments.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.brand.fragment.TypeBrandFragment;

public class BrandTypeActivity extends BaseActivity {
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, BrandTypeActivity.class));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set through the base class, then its right-hand text view is hidden.
        setBaseTitle("品牌");
        baseRightText.setVisibility(View.GONE);

        // On re-creation the fragment manager restores the fragment added earlier, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        TypeBrandFragment typeBrandFragment = new TypeBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("backTAG", "activity");
        typeBrandFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        fragmentManager.beginTransaction().add(R.id.fragment_container, typeBrandFragment).commitAllowingStateLoss();
    }
}
