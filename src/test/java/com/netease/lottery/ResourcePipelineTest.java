/*
 * Checks the resource step under Robolectric in two ways. One test finds every R$*.java table
 * under the source tree, reads each int and int[] field declaration with a regex, and compares the
 * parsed values with the same fields of the loaded classes, read by reflection. The other inflates
 * a layout through its view binding and checks the resulting view id. parse reads decimal or 0x
 * hex text, and attr moves attr ids to type 0x01 before comparing.
 */
package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import com.netease.lottery.databinding.ActivityMain2Binding;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource step: aapt's R keeps every value of the tree's R$*.java tables, and layouts inflate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePipelineTest {
    /**
     * Group 1 is "[]" only for arrays, group 2 is the field name and group 3 the value text, with
     * array braces left outside it.
     */
    private static final Pattern FIELD = Pattern.compile(
            "public static final int(\\[\\])? (\\w+) = \\{?\\s*([^;}]*)\\}?;");

    @Test
    public void generatedRKeepsTheValuesOfTheRTables() throws Exception {
        List<Path> tables;
        try (Stream<Path> s = Files.walk(Paths.get("src/main/java/com/netease"))) {
            tables = s.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java")).collect(Collectors.toList());
        }
        // The floor keeps a walk that finds nothing from passing with no checks.
        assertTrue(tables.size() >= 25);
        int checked = 0;
        for (Path table : tables) {
            String pkg = Paths.get("src/main/java").relativize(table.getParent()).toString().replace('/', '.');
            String type = table.getFileName().toString().replace(".java", "");
            Class<?> r = Class.forName(pkg + "." + type);
            Matcher m = FIELD.matcher(read(table));
            while (m.find()) {
                // The fields are static, so get(null) reads them; a name missing from the
                // generated class throws and fails the test.
                Object actual = r.getField(m.group(2)).get(null);
                if (m.group(1) == null) {
                    assertEquals(table + " " + m.group(2), attr(parse(m.group(3))), actual);
                } else {
                    // An empty array "{}" leaves group 3 blank, and splitting it would yield one
                    // empty string that parse cannot read.
                    String[] parts = m.group(3).trim().isEmpty() ? new String[0] : m.group(3).split(",");
                    int[] expected = Arrays.stream(parts).mapToInt(v -> attr(parse(v))).toArray();
                    assertTrue(table + " " + m.group(2), Arrays.equals(expected, (int[]) actual));
                }
                checked++;
            }
        }
        // The floor keeps a regex that matches too little from passing.
        assertTrue(checked > 3000);
    }

    @Test
    public void bindingInflatesItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), com.netease.lotterynews.R.style.AppTheme));
        ActivityMain2Binding binding = ActivityMain2Binding.inflate(inflater);
        assertNotNull(binding.mainFrameLayout);
        assertEquals(com.netease.lotterynews.R.id.vMainFrameLayout, binding.mainFrameLayout.getId());
    }

    private static String read(Path p) {
        try {
            return new String(Files.readAllBytes(p), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static int parse(String v) {
        v = v.trim();
        // Long.parseLong accepts hex with the top bit set, which Integer.parseInt rejects; the
        // cast keeps the low 32 bits.
        return v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v);
    }

    /** aapt numbers attrs at type 0x01 (the tables say 0x04), keeping their entry numbers. */
    private static int attr(int id) {
        // For example, 0x7f040012 becomes 0x7f010012, while 0x7f0a0003 passes through unchanged.
        return (id & 0xffff0000) == 0x7f040000 ? 0x7f010000 | (id & 0xffff) : id;
    }
}
