/*
 * Shows the photos listed in GalleryUtils.selectedPaths in a swipeable pager, through
 * PhotoPagerAdapter, and opens it at the page that the launching intent names in EXTRA_POSITION.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.collagemaker.photoeditor.changesky.R;

import app.editor.state.PhotoPagerAdapter;
import app.photo.common.utils.GalleryUtils;

/** Pages through the saved photos, starting at EXTRA_POSITION. */
public class MakeBeautysViewModeActivity extends AppCompatActivity {
    public static final String EXTRA_POSITION = "EXTRA_POSITION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makebeautys_activity_view);
        ViewPager pager = findViewById(R.id.pagerPhotos);
        pager.setAdapter(new PhotoPagerAdapter(this, GalleryUtils.selectedPaths));
        // Without the extra, the pager starts at index 0, the first photo.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
