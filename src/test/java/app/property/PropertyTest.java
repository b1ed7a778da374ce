/*
 * Plain JVM tests of Property and its FloatProperty and IntProperty variants. A property that
 * overrides only get must reject set with a message naming it. Each typed variant must hand a
 * value passed to the boxed set on to its own unboxed setter.
 */
package app.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PropertyTest {

    @Test
    public void aReadOnlyPropertyRefusesSetByName() {
        // The name "length" given here is what the read-only message must contain.
        Property<StringBuilder, Integer> length = new Property<StringBuilder, Integer>(Integer.class, "length") {
            @Override
            public Integer get(StringBuilder object) {
                return object.length();
            }
        };
        try {
            // fail is reached only if set returns normally instead of throwing.
            length.set(new StringBuilder(), 3);
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("Property length is read-only", e.getMessage());
        }
    }

    @Test
    public void typedPropertiesHandTheUnboxedValueOn() {
        float[] box = new float[1];
        FloatProperty<float[]> first = new FloatProperty<float[]>("first") {
            @Override
            public void setFloat(float[] object, float value) {
                object[0] = value;
            }

            @Override
            public Float get(float[] object) {
                return object[0];
            }
        };
        // 2.5f is boxed to Float here, so this takes FloatProperty's set(Object, Float) path,
        // which must end in the overridden setFloat.
        first.set(box, 2.5f);
        assertEquals(2.5f, first.get(box), 0f);

        int[] ints = new int[1];
        IntProperty<int[]> count = new IntProperty<int[]>("count") {
            @Override
            public void set(int[] object, int value) {
                object[0] = value;
            }

            @Override
            public Integer get(int[] object) {
                return object[0];
            }
        };
        // Passing an Integer selects the boxed set overload, not the overridden set(int[], int).
        // The check on ints[0] therefore proves the boxed overload forwards to it.
        count.set(ints, Integer.valueOf(7));
        assertEquals(7, ints[0]);
    }
}
