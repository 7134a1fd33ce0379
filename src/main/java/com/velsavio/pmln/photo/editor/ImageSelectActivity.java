/*
 * Lets the user pick one sticker image from five categories and returns that image's drawable id
 * to the caller. Each category button swaps a GogglesFragment grid into the content container. The
 * button for the category on screen stays disabled, so it cannot be pressed again. A picked image
 * comes back through setImage, which ends the activity with RESULT_OK. A banner ad loads on start,
 * and an interstitial is kept loaded and is shown when the beard or hair category is opened.
 */
package com.velsavio.pmln.photo.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.velsavio.pmln.photo.editor.fragments.GogglesFragment;

public class ImageSelectActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_IMAG_ID = "extra_img_id";
    /**
     * Button of the category now shown; onClick re-enables it before disabling the newly pressed
     * one, so only one button is disabled at a time.
     */
    private Button lastDisabled;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        findViewById(R.id.btnGoogle).setOnClickListener(this);
        findViewById(R.id.btnBeard).setOnClickListener(this);
        findViewById(R.id.btnMustache).setOnClickListener(this);
        findViewById(R.id.btnCape).setOnClickListener(this);
        findViewById(R.id.btnHair).setOnClickListener(this);
        // Start on the GOOGGLE grid and disable its button, so the button state matches the
        // fragment on screen.
        addFragment(StickerType.GOOGGLE);
        lastDisabled = findViewById(R.id.btnGoogle);
        lastDisabled.setEnabled(false);

        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Reloading when the interstitial closes keeps a fresh ad ready for the next showAd call.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void showAd() {
        // If no ad has finished loading yet, nothing is shown and the category switch still goes
        // ahead.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        lastDisabled.setEnabled(true);
        switch (v.getId()) {
            case R.id.btnGoogle: {
                addFragment(StickerType.GOOGGLE);
                break;
            }
            case R.id.btnBeard: {
                addFragment(StickerType.BEARD);
                showAd();
                requestNewInterstitial();
                break;
            }
            case R.id.btnMustache: {
                addFragment(StickerType.MUSTACHE);
                break;
            }
            case R.id.btnHair: {
                addFragment(StickerType.HAIER);
                showAd();
                requestNewInterstitial();
                break;
            }
            case R.id.btnCape: {
                addFragment(StickerType.CAP);
                break;
            }
        }
        lastDisabled = (Button) v;
        lastDisabled.setEnabled(false);
    }

    public void addFragment(StickerType type) {
        // replace rather than add removes the previous category's fragment, so only one grid sits
        // in the content container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, GogglesFragment.newInstance(type)).commit();
    }

    /**
     * Called by GogglesFragment with the picked drawable resource id, which goes back to the
     * caller under EXTRA_IMAG_ID.
     */
    public void setImage(int imageId) {
        Intent i = new Intent();
        i.putExtra(EXTRA_IMAG_ID, imageId);
        setResult(RESULT_OK, i);
        finish();
    }

}
