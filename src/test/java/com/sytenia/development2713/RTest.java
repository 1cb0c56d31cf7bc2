/*
 * Uses reflection to check that each static int field in R's nested classes looks like an app
 * resource id, with top byte 0x7f. It also checks that one type byte is shared within each class
 * and not across classes, and that no id repeats.
 */
package com.sytenia.development2713;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void eachIdIsUniqueInTheAppPackageAndItsTypeByte() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Bits 16 to 23 hold the type byte; 0x7f020001 gives 0x02.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type byte, and registering it in types catches
                // a second class claiming it.
                if (typeByte == null) {
                    typeByte = idType;
                    String other = types.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type with " + other, other == null);
                }
                assertEquals(name, (int) typeByte, idType);
                // put returns the earlier name when an id repeats.
                String twin = names.put(id, name);
                assertTrue(name + " has the id of " + twin, twin == null);
            }
        }
    }
}
