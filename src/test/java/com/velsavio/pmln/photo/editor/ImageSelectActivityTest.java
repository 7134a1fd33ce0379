/*
 * Drives the launcher activity through Robolectric and reads what it shows by binding its grid
 * adapter directly. The tests check the default sticker set, the way each category button swaps
 * the grid and disables only itself, which buttons show an interstitial, and that tapping a cell
 * finishes with that cell's image id. Expected ids come from R.mipmap by name, so a missing
 * resource fails the test.
 */
package com.velsavio.pmln.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {
    private ImageSelectActivity activity;

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    @Before
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the class from the manifest means the cast below fails if the launcher is not
        // ImageSelectActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (ImageSelectActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling the main looper runs any work the activity posted during setup before a test
        // looks at its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensGogglesGrid() throws Exception {
        // At launch the grid holds other_1 to other_10, in that order, in 4 columns.
        assertEquals(mipmaps("other_", IntStream.rangeClosed(1, 10)), grid());
        assertEquals(4, ((GridLayoutManager) recyclerView().getLayoutManager()).getSpanCount());
        assertFalse(activity.findViewById(R.id.btnGoogle).isEnabled());
        for (int id : new int[]{R.id.btnBeard, R.id.btnMustache, R.id.btnCape, R.id.btnHair}) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void categoryButtonsSwitchGridAndDisabledButton() throws Exception {
        Object[][] categories = {
                {R.id.btnBeard, mipmaps("sticker_", IntStream.rangeClosed(1, 16))},
                {R.id.btnMustache, mipmaps("gls_", IntStream.rangeClosed(1, 15))},
                {R.id.btnCape, mipmaps("cap_", IntStream.rangeClosed(1, 12))},
                {R.id.btnHair, mipmaps("banner_", IntStream.rangeClosed(1, 29))},
                {R.id.btnGoogle, mipmaps("other_", IntStream.rangeClosed(1, 10))}};
        // Starts at btnGoogle because that is the button disabled at launch. Each step checks that
        // the previous category's button is enabled again, and the last entry returns to
        // btnGoogle.
        int shown = R.id.btnGoogle;
        for (Object[] category : categories) {
            int button = (Integer) category[0];
            click(button);
            assertEquals(category[1], grid());
            assertFalse(activity.findViewById(button).isEnabled());
            assertTrue(activity.findViewById(shown).isEnabled());
            shown = button;
        }
    }

    @Test
    public void beardAndHairShowInterstitialMustacheDoesNot() {
        // A one-element array lets the anonymous listener change the count.
        int[] shown = {0};
        activity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        // With the stub ad, every show() calls onAdClosed at once, so the count equals the number
        // of shows.
        click(R.id.btnMustache);
        assertEquals(0, shown[0]);
        click(R.id.btnBeard);
        assertEquals(1, shown[0]);
        click(R.id.btnHair);
        assertEquals(2, shown[0]);
        // The stub's show() clears loaded, so this passes only if loadAd is called again after the
        // last show.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void tappingStickerReturnsItsId() {
        // Position 2 is the third cell, so the result id must be other_3.
        recyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of 0 is returned if the extra is missing, which fails the comparison.
        assertEquals(R.mipmap.other_3,
                shadowOf(activity).getResultIntent().getIntExtra(ImageSelectActivity.EXTRA_IMAG_ID, 0));
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView recyclerView() {
        return activity.findViewById(R.id.rvGoogle);
    }

    /** The image id tagged on each cell, as the adapter binds it, in grid order. */
    private List<Integer> grid() {
        RecyclerView.Adapter adapter = recyclerView().getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Fresh holders are bound for every position, so offscreen items are checked too, not
            // only laid-out children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView(), 0);
            adapter.bindViewHolder(holder, position);
            ids.add((Integer) holder.itemView.getTag());
        }
        return ids;
    }

    private static List<Integer> mipmaps(String prefix, IntStream numbers) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (int number : numbers.toArray()) {
            // The field is static, hence getInt(null). A name that does not exist throws
            // NoSuchFieldException.
            ids.add(R.mipmap.class.getField(prefix + number).getInt(null));
        }
        return ids;
    }
}
