/*
 * Reads every nested class of R by reflection and checks each field's int id: its top byte must be
 * 0x7f, its second byte must belong to just one nested class, and no id may repeat.
 */
package com.dornerel.eeucms;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreAppIdsTypedByKindAndUnique() throws Exception {
    Map<Integer, Class<?>> kindOfType = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      for (Field f : kind.getDeclaredFields()) {
        String name = kind.getSimpleName() + "/" + f.getName();
        int id = f.getInt(null);
        assertEquals(name, 0x7f, id >>> 24);
        // The first class seen for a type byte keeps it, so a later class with the same byte fails
        // the next check.
        kindOfType.putIfAbsent((id >> 16) & 0xff, kind);
        assertSame(name, kind, kindOfType.get((id >> 16) & 0xff));
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // A nested class with no fields never claims a type byte, so it makes this count fall short
    // and fail.
    assertEquals(R.class.getDeclaredClasses().length, kindOfType.size());
  }
}
