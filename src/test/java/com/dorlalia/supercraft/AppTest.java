/*
 * Loads the app's manifest, resources and ad layouts under Robolectric, without a device. One test
 * checks the label, icon, theme and every generated resource id, and the other inflates the ad
 * screens and checks the view types inside them.
 */
package com.dorlalia.supercraft;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric builds this application from the manifest, so both tests read the real resource
     * tables.
     */
    android.content.Context app = RuntimeEnvironment.getApplication();

    @Test
    public void presentsItselfWithItsResources() throws Exception {
        var info = app.getApplicationInfo();
        assertEquals("Program", app.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // For each nested R type, every field's id must equal the id found by looking up its name
        // under that type's simple name.
        for (var type : R.class.getClasses())
            for (var f : type.getFields())
                assertEquals(f.getName(), f.getInt(null), app.getResources().getIdentifier(f.getName(), type.getSimpleName(), app.getPackageName()));
        assertEquals(" seconds", app.getString(R.string.unityads_video_end_suffix));
        // Passes only if getString fails with a RuntimeException, such as
        // Resources.NotFoundException, for the id one past app_name.
        assertThrows(RuntimeException.class, () -> app.getString(R.string.app_name + 1));
    }

    @Test
    public void adScreensInflate() {
        View.inflate(app, R.layout.unityads_view_video_paused, null);
        assertTrue(View.inflate(app, R.layout.unityads_button_pause, null) instanceof ImageButton);
        var play = View.inflate(app, R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        // The speaker view is searched inside the audio toggle, so it must be nested there.
        assertTrue(play.findViewById(R.id.unityAdsAudioToggleView).findViewById(R.id.unityAdsMuteButtonSpeakerX) instanceof TextView);
    }
}
