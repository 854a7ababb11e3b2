/*
 * Robolectric test that clicks each bottom tab of `MainActivity` and checks which `ViewPager2`
 * page it selects. It then checks the classes and order of the fragments in the fragment manager.
 */
package com.camera.eight.ui.mime.main;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.camera.eight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPagesOfTheThreeFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Pairs of tab id and expected page index, walked two at a time. `rb_one` comes last,
        // after the pager has moved to page 2, so the return to page 0 is a real change.
        int[] tabs = {R.id.rb_two, 1, R.id.rb_my, 2, R.id.rb_one, 0};
        for (int i = 0; i < tabs.length; i += 2) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(tabs[i + 1], pager.getCurrentItem());
        }
        assertEquals("[OneMainFragment, TwoMainFragment, MyMainFragment]", main.getSupportFragmentManager()
                .getFragments().stream().map(f -> f.getClass().getSimpleName()).toList().toString());
    }
}
