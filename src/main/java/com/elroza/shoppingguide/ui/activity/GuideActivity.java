/*
 * Shows three bundled guide pictures in a pager; it does not extend BaseActivity and sets its
 * layout directly in onCreate.
 */
package com.elroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.adapter.PagerLauncherGuideAdapter;

import java.util.Arrays;

/**
 * The launcher: pages the bundled guide pictures; the last page opens the home.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Pages appear in list order: picture 1, then 2, then 3.
        viewPager.setAdapter(new PagerLauncherGuideAdapter(this, null,
                Arrays.asList(R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3)));
    }
}
