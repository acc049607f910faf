package com.obravia.photoeditor.collage.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.collagemaker.photoeditor.changesky.R;

import app.photo.editor.ui.picker.core.api.ImagePicker;

/** Base of the editor screens: full-screen window, the leave-without-saving tip, the gallery pick. */
public class BaseActivity extends AppCompatActivity {
    public Activity baseActivity;
    public Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        baseActivity = this;
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    public void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Asks before leaving the editor: unsaved edits are lost. */
    public void showTipDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.tip_discard)
                .setPositiveButton(R.string.tip_leave, (dialog, which) -> finish())
                .setNegativeButton(R.string.tip_stay, null)
                .show();
    }

    /** Picks one photo for the open frame tool. */
    public void openGallery() {
        ImagePicker.builder().setPhotoCount(1).start(this, ImagePicker.REQUEST_CODE, ImagePicker.PICK_FRAME);
    }
}
