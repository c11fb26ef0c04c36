/*
 * Uses reflection to check that every nested class of R holds only public static final int ids,
 * each laid out as package byte 0x7f, then a type byte, then a 16-bit entry. Each nested class
 * must use one type byte that no other nested class claims, and typeOwners tracks these across the
 * outer loop. Entries within a class go into a BitSet, so both repeats and gaps are caught.
 */
package com.ixrolix.gandengyan.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackageTypeAndEntryWithNoGapOrRepeat() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            BitSet entries = new BitSet();
            int typeByte = -1;
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int modifiers = field.getModifiers();
                assertTrue(name + " is not public static final", Modifier.isPublic(modifiers)
                        && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers));
                assertEquals(name + " is not an int", int.class, field.getType());
                int id = field.getInt(null);
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                int fieldType = (id >>> 16) & 0xff;
                // The first field fixes the class's type byte, so a class with no fields never
                // registers one.
                if (typeByte < 0) {
                    typeByte = fieldType;
                    assertNull(name + " type byte is another class's",
                            typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " type byte", typeByte, fieldType);
                int entry = id & 0xffff;
                assertTrue(name + " repeats entry " + entry, !entries.get(entry));
                entries.set(entry);
            }
            // Since there are no repeats, n set entries whose first clear bit is n must be exactly
            // 0 to n-1. For example, entries 0, 1, 3 give 2, which fails against 3.
            assertEquals(type.getSimpleName() + " entries have a gap",
                    fields.length, entries.nextClearBit(0));
        }
    }
}
