/*
 * Checks by reflection that every class nested in R holds static int ids sharing one upper-16-bit
 * type per class, with types distinct across classes and no id repeated anywhere.
 */
package com.sellerex.books101202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachNestedClassHasItsOwnTypeAndIdsAreUnique() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      Field[] fields = nested.getDeclaredFields();
      // The first field fixes the class's type, so each nested class needs at least one field; >>>
      // keeps the type unsigned, e.g. 0x7f040001 gives 0x7f04.
      int type = fields[0].getInt(null) >>> 16;
      assertTrue("type shared: " + nested.getSimpleName(), types.add(type));
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = nested.getSimpleName() + "." + field.getName();
        assertEquals("wrong type: " + name, type, id >>> 16);
        assertTrue("repeated id: " + name, ids.add(id));
      }
    }
  }
}
