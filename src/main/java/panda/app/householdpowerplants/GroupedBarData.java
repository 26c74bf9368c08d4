package panda.app.householdpowerplants;

import com.github.mikephil.charting.data.BarEntry;

public class GroupedBarData extends com.github.mikephil.charting.data.a_2 {
    @Override
    public void a(float startX, float groupSpace, float barSpace) {
        if (this.i.size() < 1) throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");

        int groupCount = k().B();

        float groupSpaceHalf = groupSpace / 2f;
        float barSpaceHalf = barSpace / 2f;
        float barWidthHalf = a() / 2f;

        float interval = a(groupSpace, barSpace);

        for (int i = 0; i < groupCount; i++) {

            int bars = this.i.size();

            float leftEdge = startX + groupSpaceHalf;

            for (int j = 0; j < bars; j++) {
                com.github.mikephil.charting.d.b.a_2 set = this.i.get(j);

                float centerX = leftEdge + barSpaceHalf + barWidthHalf;

                if (i < set.B()) {
                    BarEntry entry = set.f(i);
                    if (entry != null)
                        entry.b(centerX);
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
        b();
    }
}
