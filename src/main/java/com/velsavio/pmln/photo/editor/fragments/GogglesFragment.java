/*
 * Shows one category of sticker images as a four-column grid and hands the tapped image's resource
 * id back to the hosting ImageSelectActivity. newInstance stores the StickerType in the fragment
 * arguments and onCreate reads it back. onViewCreated then builds the grid from getAllItemList,
 * which maps the type to a fixed list of mipmap resource ids. The fragment is the click listener
 * for every grid item, so taps arrive in onClick, which ends the selection through the activity's
 * setImage. A banner ad is also loaded in the fragment's own layout.
 */
package com.velsavio.pmln.photo.editor.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velsavio.pmln.photo.editor.ImageSelectActivity;
import com.velsavio.pmln.photo.editor.R;
import com.velsavio.pmln.photo.editor.StickerType;

import java.util.ArrayList;
import java.util.List;

public class GogglesFragment extends Fragment implements View.OnClickListener {

    /**
     * Key that holds the sticker type in the arguments bundle; newInstance and onCreate must use
     * the same key.
     */
    private static final String ARG_STICKER_TYPE = "param";

    /**
     * Stays null when the fragment was created without arguments. getAllItemList switches on it,
     * and a switch on a null enum throws NullPointerException, so create fragments through
     * newInstance.
     */
    private StickerType mStickerType;

    public static GogglesFragment newInstance(StickerType stickerType) {
        GogglesFragment fragment = new GogglesFragment();
        Bundle args = new Bundle();
        // The fragment manager keeps the arguments and restores them when it recreates the
        // fragment, so the type survives recreation, which a constructor parameter would not.
        args.putSerializable(ARG_STICKER_TYPE, stickerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStickerType = (StickerType) getArguments().getSerializable(ARG_STICKER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goggles, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Four columns per row; for example, HAIER's 29 entries fill 7 full rows plus a last row
        // of 1.
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 4);

        RecyclerView rView = view.findViewById(R.id.rvGoogle);
        // The grid's size does not depend on its contents, so the RecyclerView can skip a relayout
        // of itself when items change.
        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);

        // The list is built once here from mStickerType; switching category creates a new fragment
        // instead of updating this adapter.
        RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(getActivity(), getAllItemList());
        // The adapter gets this fragment as its listener, so item taps land in onClick below.
        rcAdapter.setOnClickListener(this);
        rView.setAdapter(rcAdapter);
    }

    /**
     * Returns the drawable ids for mStickerType in display order. The enum constant and the
     * resource prefix differ: CAP uses cap_, HAIER banner_, MUSTACHE gls_, GOOGGLE other_ and
     * BEARD sticker_. Every constant has a case, so the list is never empty for a non-null type. A
     * new constant added without a case would give an empty grid.
     */
    private List<Integer> getAllItemList() {
        List<Integer> rowListItem = new ArrayList<>();
        switch (mStickerType) {

            // 12 entries fill exactly 3 rows of 4.
            case CAP: {
                rowListItem.add(R.mipmap.cap_1);
                rowListItem.add(R.mipmap.cap_2);
                rowListItem.add(R.mipmap.cap_3);
                rowListItem.add(R.mipmap.cap_4);
                rowListItem.add(R.mipmap.cap_5);
                rowListItem.add(R.mipmap.cap_6);
                rowListItem.add(R.mipmap.cap_7);
                rowListItem.add(R.mipmap.cap_8);
                rowListItem.add(R.mipmap.cap_9);
                rowListItem.add(R.mipmap.cap_10);
                rowListItem.add(R.mipmap.cap_11);
                rowListItem.add(R.mipmap.cap_12);
                break;
            }
            case HAIER: {
                rowListItem.add(R.mipmap.banner_1);
                rowListItem.add(R.mipmap.banner_2);
                rowListItem.add(R.mipmap.banner_3);
                rowListItem.add(R.mipmap.banner_4);
                rowListItem.add(R.mipmap.banner_5);
                rowListItem.add(R.mipmap.banner_6);
                rowListItem.add(R.mipmap.banner_7);
                rowListItem.add(R.mipmap.banner_8);
                rowListItem.add(R.mipmap.banner_9);
                rowListItem.add(R.mipmap.banner_10);
                rowListItem.add(R.mipmap.banner_11);
                rowListItem.add(R.mipmap.banner_12);
                rowListItem.add(R.mipmap.banner_13);
                rowListItem.add(R.mipmap.banner_14);
                rowListItem.add(R.mipmap.banner_15);
                rowListItem.add(R.mipmap.banner_16);
                rowListItem.add(R.mipmap.banner_17);
                rowListItem.add(R.mipmap.banner_18);
                rowListItem.add(R.mipmap.banner_19);
                rowListItem.add(R.mipmap.banner_20);
                rowListItem.add(R.mipmap.banner_21);
                rowListItem.add(R.mipmap.banner_22);
                rowListItem.add(R.mipmap.banner_23);
                rowListItem.add(R.mipmap.banner_24);
                rowListItem.add(R.mipmap.banner_25);
                rowListItem.add(R.mipmap.banner_26);
                rowListItem.add(R.mipmap.banner_27);
                rowListItem.add(R.mipmap.banner_28);
                rowListItem.add(R.mipmap.banner_29);
                break;
            }
            // 15 entries: 3 full rows plus a last row of 3.
            case MUSTACHE:{
                rowListItem.add(R.mipmap.gls_1);
                rowListItem.add(R.mipmap.gls_2);
                rowListItem.add(R.mipmap.gls_3);
                rowListItem.add(R.mipmap.gls_4);
                rowListItem.add(R.mipmap.gls_5);
                rowListItem.add(R.mipmap.gls_6);
                rowListItem.add(R.mipmap.gls_7);
                rowListItem.add(R.mipmap.gls_8);
                rowListItem.add(R.mipmap.gls_9);
                rowListItem.add(R.mipmap.gls_10);
                rowListItem.add(R.mipmap.gls_11);
                rowListItem.add(R.mipmap.gls_12);
                rowListItem.add(R.mipmap.gls_13);
                rowListItem.add(R.mipmap.gls_14);
                rowListItem.add(R.mipmap.gls_15);

                break;
            }
            // 10 entries: 2 full rows plus a last row of 2.
            case GOOGGLE:{
                rowListItem.add(R.mipmap.other_1);
                rowListItem.add(R.mipmap.other_2);
                rowListItem.add(R.mipmap.other_3);
                rowListItem.add(R.mipmap.other_4);
                rowListItem.add(R.mipmap.other_5);
                rowListItem.add(R.mipmap.other_6);
                rowListItem.add(R.mipmap.other_7);
                rowListItem.add(R.mipmap.other_8);
                rowListItem.add(R.mipmap.other_9);
                rowListItem.add(R.mipmap.other_10);
                break;
            }
            // 16 entries fill exactly 4 full rows.
            case BEARD:{
                rowListItem.add(R.mipmap.sticker_1);
                rowListItem.add(R.mipmap.sticker_2);
                rowListItem.add(R.mipmap.sticker_3);
                rowListItem.add(R.mipmap.sticker_4);
                rowListItem.add(R.mipmap.sticker_5);
                rowListItem.add(R.mipmap.sticker_6);
                rowListItem.add(R.mipmap.sticker_7);
                rowListItem.add(R.mipmap.sticker_8);
                rowListItem.add(R.mipmap.sticker_9);
                rowListItem.add(R.mipmap.sticker_10);
                rowListItem.add(R.mipmap.sticker_11);
                rowListItem.add(R.mipmap.sticker_12);
                rowListItem.add(R.mipmap.sticker_13);

                rowListItem.add(R.mipmap.sticker_14);
                rowListItem.add(R.mipmap.sticker_15);
                rowListItem.add(R.mipmap.sticker_16);
                break;
            }

        }
        return rowListItem;
    }

    @Override
    public void onClick(View v) {
        // Expects each item view to carry its drawable id as an Integer tag, and a null tag fails
        // on unboxing. The cast of getActivity() requires the fragment to be hosted by
        // ImageSelectActivity, which then finishes with this id.
        int imageId = (int) v.getTag();
        ((ImageSelectActivity) getActivity()).setImage(imageId);
    }
}
