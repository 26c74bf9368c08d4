package panda.app.householdpowerplants.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行标记缓存
 */
public class MethodFlagCache {
    private List<MethodEntry> entries = new ArrayList<>();

    /**
     * 查询标记是否通过
     *
     * @param flag 标记，如果为空去堆栈查询
     */
    public boolean isAllowed(Object flag) {
        // Index 2 skips getStackTrace and isAllowed itself, giving the calling method's name as
        // the key.
        final int callerPosition = 2;
        String flagStr = flag == null ? Thread.currentThread()
                .getStackTrace()[callerPosition].getMethodName() : flag.toString();
        // The list is searched linearly and is never cleared, so each distinct flag keeps one
        // entry for the cache's lifetime.
        for (MethodEntry entry : entries) {
            if (entry.getKey()
                    .equals(flagStr)) {
                return entry.isWithinThrottle();
            }
        }
        MethodEntry newEntry = new MethodEntry(flagStr);
        entries.add(newEntry);

        return newEntry.isWithinThrottle();
    }
}
