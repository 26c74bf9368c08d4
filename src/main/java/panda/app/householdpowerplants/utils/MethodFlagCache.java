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
        // The frame just after isAllowed itself is the calling method, whose name becomes
        // the key; the number of VM frames before it differs between platforms.
        StackTraceElement[] stack = flag == null ? Thread.currentThread().getStackTrace() : null;
        int callerPosition = 1;
        while (stack != null && callerPosition < stack.length - 1
                && !(stack[callerPosition - 1].getClassName().equals(MethodFlagCache.class.getName())
                && stack[callerPosition - 1].getMethodName().equals("isAllowed"))) {
            callerPosition++;
        }
        String flagStr = flag == null ? stack[callerPosition].getMethodName() : flag.toString();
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
