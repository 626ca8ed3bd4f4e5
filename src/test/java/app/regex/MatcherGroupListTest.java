package app.regex;

import static org.junit.Assert.*;
import com.app.main.MatcherHolder;
import java.util.Arrays;
import java.util.regex.*;
import org.junit.Test;

public class MatcherGroupListTest {
    @Test
    public void listsGroupsWithEmptyForMissing() {
        Matcher m = Pattern.compile("(a)(b)?").matcher("a");
        assertTrue(m.matches());
        MatcherGroupList groups = new MatcherGroupList(new MatcherHolder(m));
        // Group 0, group 1 and an unmatched group 2 that lists as an empty string.
        assertEquals(Arrays.asList("a", "a", ""), groups);
        assertEquals(2, groups.indexOf(""));
        assertEquals(1, groups.lastIndexOf("a"));
        // Only strings are elements, so an Integer and null are never found.
        assertFalse(groups.contains(1));
        assertEquals(-1, groups.indexOf(null));
    }
}
