/*
 * Loads every top-level class in the listed packages and checks each static ProtoBufType layout.
 * Class.forName runs static initialisers, so the checks see the tables as built during class
 * loading. Each layout must be non-null, and every group or message entry must nest a
 * ProtoBufType. The second test follows cyclic references and checks that they meet at the same
 * instances.
 */
package com.google.android.m4b.maps.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.bw.MapSpec;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

public class LayoutTablesTest {

  /** The packages that declare layout tables. */
  private static final String[] TABLES = {"ac", "bt", "bu", "bv", "bw", "cj", "cl", "config",
      "fieldsets", "o", "schema", "schemas", "tables"};

  @Test
  public void loadingEveryTableLeavesNoNestedLayoutNull() throws Exception {
    int nested = 0;
    for (String table : TABLES) {
      String path = "com/google/android/m4b/maps/" + table;
      // Resolves the package to a directory on the class path and lists its files.
      File dir = new File(getClass().getClassLoader().getResource(path).toURI());
      for (String name : dir.list()) {
        // Skips non-class files and nested or anonymous classes, whose names contain '$'.
        if (!name.endsWith(".class") || name.contains("$")) {
          continue;
        }
        // Loading the class initialises it, which builds its static layouts.
        Class<?> type = Class.forName(path.replace('/', '.') + "." + name.replace(".class", ""));
        for (Field field : type.getDeclaredFields()) {
          if (!Modifier.isStatic(field.getModifiers())
              || !ProtoBufType.class.isAssignableFrom(field.getType())) {
            continue;
          }
          field.setAccessible(true);
          ProtoBufType layout = (ProtoBufType) field.get(null);
          String where = type.getName() + "." + field.getName();
          assertNotNull(where, layout);
          // Every tag in the tables is below 10000; types 26 (group) and 27 (message) nest a layout.
          for (int tag = 1; tag < 10000; tag++) {
            // The low byte holds the field type: 539 & 0xff = 27, so tap's field 1 counts as a
            // nested message.
            int fieldType = layout.getType(tag) & 0xff;
            if (fieldType == 26 || fieldType == 27) {
              assertTrue(where + " tag " + tag, layout.getData(tag) instanceof ProtoBufType);
              nested++;
            }
          }
        }
      }
    }
    // The lower bound proves the scan actually found the tables.
    assertTrue("nested entries seen: " + nested, nested > 400);
  }

  @Test
  public void cyclicLayoutsPointAtEachOther() {
    // rootSpec field 16 nests clickSpec, whose field 1 nests tapSpec, whose field 1 is rootSpec.
    ProtoBufType click = (ProtoBufType) MapSpec.rootSpec.getData(16);
    ProtoBufType tap = (ProtoBufType) click.getData(1);
    assertSame(MapSpec.rootSpec, tap.getData(1));
    assertEquals(539, tap.getType(1));
    // The tile root nests itself as field 1, and tiles.TileSchema is the same layout.
    ProtoBufType tiles = com.google.android.m4b.maps.tiles.TileSchema.rootSchema;
    // Both names refer to the same instance, not just equal layouts.
    assertSame(com.google.android.m4b.maps.bu.TileSchema.rootSchema, tiles);
    assertSame(tiles, tiles.getData(1));
  }
}
