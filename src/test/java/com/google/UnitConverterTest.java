/*
 * Checks UnitConverter through its text results: multiplying categories must be reciprocal,
 * temperature must hit fixed points both ways, fuel must invert, and an unknown category must give
 * null.
 */
package com.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class UnitConverterTest {

    /**
     * Any name not listed, "Time" included, falls to time3.
     */
    private static String x3(String category, String a, String b, String v) {
        switch (category) {
            case "Area": return UnitConverter.area3(a, b, v);
            case "Length": return UnitConverter.lenght3(a, b, v);
            case "Volume": return UnitConverter.volume3(a, b, v);
            case "Mass": return UnitConverter.mass3(a, b, v);
            case "Speed": return UnitConverter.speed3(a, b, v);
            case "Digital Storage": return UnitConverter.digital3(a, b, v);
            default: return UnitConverter.time3(a, b, v);
        }
    }

    @Test
    public void tableEntriesAreReciprocalToTheirMirror() {
        // Temperature and Fuel are left out, because their conversions are offsets or inverses, so
        // converting 1 each way does not multiply to 1.
        for (String category : new String[]{"Area", "Length", "Volume", "Mass", "Speed", "Digital Storage", "Time"}) {
            List<String> units = UnitConverter.unitsForCategory(category);
            for (String a : units) {
                for (String b : units) {
                    // Results are parsed back from text, so the product of a→b and b→a for 1 is
                    // only checked to within 0.01; a unit paired with itself must give 1.
                    double product = Double.parseDouble(x3(category, a, b, "1"))
                            * Double.parseDouble(x3(category, b, a, "1"));
                    assertEquals(category + " " + a + "/" + b, 1.0, product, 0.01);
                }
            }
        }
    }

    @Test
    public void temperatureConvertsBothWaysAndKeepsSameUnit() {
        // Compared as numbers: the JVM's DecimalFormat(".####") prints 212 as "212.0".
        String[][] cases = {{"Celsius", "Fahrenheit", "100", "212"}, {"Fahrenheit", "Celsius", "212", "100"},
                {"Celsius", "Kelvin", "0", "273.15"}, {"Kelvin", "Celsius", "0", "-273.15"},
                {"Fahrenheit", "Kelvin", "32", "273.15"}, {"Kelvin", "Fahrenheit", "273.15", "32"},
                {"Celsius", "Celsius", "25", "25"}};
        for (String[] c : cases) {
            assertEquals(c[0] + "->" + c[1], Double.parseDouble(c[3]),
                    Double.parseDouble(UnitConverter.temp2(c[0], c[1], c[2])), 1e-9);
        }
    }

    @Test
    public void fuelInverseUnitBothWaysAndToItself() {
        // 10 L/100km is 23.5215 MPG (US); 20 km per liter is 100 / 20 = 5 L/100km; a unit
        // converted to itself returns the value.
        assertEquals("23.5215", UnitConverter.fuel3("Liter/100km", "MPG (US)", "10"));
        assertEquals("5.0", UnitConverter.fuel3("Km/liter", "Liter/100km", "20"));
        assertEquals("10.0", UnitConverter.fuel3("Liter/100km", "Liter/100km", "10"));
    }

    @Test
    public void unknownCategoryGivesNull() {
        // An unknown name gives null, not an empty list.
        assertNull(UnitConverter.unitsForCategory("Energy"));
    }
}
