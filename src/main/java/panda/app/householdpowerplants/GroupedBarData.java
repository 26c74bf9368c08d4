/*
 * Lays grouped MPAndroidChart bars side by side: groupBars rewrites each entry's x to the centre
 * of its slot within its group, then notifies that the data changed.
 */
package panda.app.householdpowerplants;

import com.github.mikephil.charting.data.BarEntry;

public class GroupedBarData extends com.github.mikephil.charting.data.BarData {
    @Override
    public void groupBars(float startX, float groupSpace, float barSpace) {
        if (this.mDataSets.size() < 1) throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");

        // The group count comes from the longest set, so a shorter set simply has no bar in the
        // later groups.
        int groupCount = getMaxEntryCountSet().getEntryCount();

        float groupSpaceHalf = groupSpace / 2f;
        float barSpaceHalf = barSpace / 2f;
        float barWidthHalf = getBarWidth() / 2f;

        float interval = getGroupWidth(groupSpace, barSpace);

        for (int i = 0; i < groupCount; i++) {

            int bars = this.mDataSets.size();

            float leftEdge = startX + groupSpaceHalf;

            for (int j = 0; j < bars; j++) {
                com.github.mikephil.charting.interfaces.datasets.IBarDataSet set = this.mDataSets.get(j);

                // Example: startX 0, groupSpace 0.2, barSpace 0.1 and barWidth 0.3 give a first
                // left edge of 0.1, a first centre of 0.1+0.05+0.15=0.3 and a next left edge of
                // 0.5.
                float centerX = leftEdge + barSpaceHalf + barWidthHalf;

                if (i < set.getEntryCount()) {
                    BarEntry entry = set.getEntryForIndex(i);
                    if (entry != null)
                        entry.setX(centerX);
                }

                leftEdge = centerX + barWidthHalf + barSpaceHalf;
            }

            float rightEdge = leftEdge + groupSpaceHalf;

            // snap the group end to the fixed group width
            float r = interval - (rightEdge - startX);
            if (r > 0 || r < 0) {
                rightEdge += r;
            }

            startX = rightEdge;
        }
        notifyDataChanged();
    }
}
