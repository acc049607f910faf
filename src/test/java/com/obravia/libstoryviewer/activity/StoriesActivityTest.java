package com.obravia.libstoryviewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.collagemaker.photoeditor.changesky.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {
    @Test
    public void homeScreenComesUpThroughMainApp() {
        StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        assertNotNull(AppPrefs.getInstance());
        for (int id : new int[]{R.id.fy, R.id.ew, R.id.f1, R.id.es, R.id.f7, R.id.fb}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.oh).getVisibility());
    }
}
