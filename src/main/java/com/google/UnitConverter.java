package com.google;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Converts a value between units of one category. Each category pairs a unit-name array with a
 * factor table in the same order. A conversion multiplies the value by table[index of from
 * unit][index of to unit]. Temperature uses formulas instead, and Liter/100km divides.
 */
public class UnitConverter {

	/**
	 * Category names. unitsForCategory matches these ignoring case, so renaming an entry here
	 * means renaming its branch there too.
	 */
	public static final String[] main = { "Area", "Length", "Temperature",
			"Volume", "Mass", "Speed", "Fuel consumption", "Digital Storage",
			"Time" };

	/**
	 * Temperature has no factor table. temp2 compares these names ignoring case.
	 */
	private final static String[] Temperature = { "Celsius", "Fahrenheit",
			"Kelvin" };

	/**
	 * Each name's position is both the row and the column index into lenght1. Reordering, adding
	 * or removing a name needs the same change to every row and column of that table.
	 */
	private final static String[] length = { "Kilometer", "Meter",
			"Centimeter", "Millimeter", "Mile", "Yard", "Foot", "Inch",
			"Nautical Mile" };

	/**
	 * Order must match the rows and columns of mass1. For example, Long ton to Pound is 2240.0.
	 */
	private final static String[] mass = { "Metric Ton", "Kilogram", "Gram",
			"Milligram", "Mcg", "Long ton", "Short ton", "Stone", "Pound",
			"Ounce" };

	/**
	 * Order must match speed1. For example, Knot to Km/hour is 1.852.
	 */
	private final static String[] speed = { "Miles/hour", "Feet/sec",
			"Meters/sec", "Km/hour", "Knot" };

	/**
	 * Order must match volume1. US and Imperial measures are separate units with different
	 * factors: 1 US gal is 3.78541 Liter, but 1 Imperial gal is 4.54609 Liter.
	 */
	private final static String[] volume = { "US gal", "US quart", "US pint",
			"US cup", "US oz", "US tbsp.", "US tsp.", "Cubic meter", "Liter",
			"Milliliter", "Imperial gal", "Imperial quart", "Imperial pint",
			"Imperial oz", "Imperial tbsp.", "Imperial tsp.", "Cubic foot",
			"Cubic inch" };

	/**
	 * Order must match area1. For example, 1 Square Meter to Square foot is 10.7639.
	 */
	private final static String[] area = { "Square km", "Hectare",
			"Square meter", "Square mile", "Acre", "Square yard",
			"Square foot", "Square inch" };

	/**
	 * Order must match fuel1. Liter/100km is inverse to the others, so fuel3 divides by the value
	 * for that unit instead of multiplying.
	 */
	private final static String[] fuel = { "MPG (US)", "MPG (imp.)",
			"Km/liter", "Liter/100km" };

	/**
	 * Order must match time1, whose Month and Year rows use average lengths. 1 Year is 365.242 Day
	 * and 12 Month, so 1 Month is 30.4368 Day.
	 */
	private final static String[] time = { "Nanosecond", "Microsecond",
			"Millisecond", "Second", "Minute", "Hour", "Day", "Week", "Month",
			"Year", "Decade", "Century" };

	/**
	 * Order must match digital1, which steps by 1024 between prefixes. 1 Kilobyte is 1024 Byte or
	 * 8 Kilobit.
	 */
	private final static String[] digitalStorage = { "Bit", "Byte", "Kilobit",
			"Kilobyte", "Megabit", "Megabyte", "Gigabit", "Gigabyte",
			"Terabit", "Terabyte", "Petabit", "Petabyte" };

	// for area; rows are the "from" unit, columns the "to" unit

	private final static double[][] area1 = {
			new double[] { 1.0, 100.0, 1E06, 0.386102, 247.105, 1.196E06,
					1.076E07, 1.55E09 }, // Square Kilometer
			new double[] { 0.01, 1.0, 10000.0, 0.00386102, 2.47105, 11959.9,
					107639.0, 1.55E07 }, // Hectare
			new double[] { 1e-06, 0.0001, 1.0, 3.861e-07, 0.000247105,
					1.19599, 10.7639, 1550.0 }, // Square Meter
			new double[] { 2.58999, 258.999, 2.59E06, 1.0, 640.0, 3.098E06,
					2.788E07, 4.014E09 }, // Square Mile
			new double[] { 0.00404686, 0.404686, 4046.86, 0.0015625, 1.0,
					4840.0, 43560.0, 6.273E06 }, // Acre
			new double[] { 8.3613e-07, 8.3613e-05, 0.836127, 3.2283e-07,
					0.000206612, 1.0, 9.0, 1296.0 }, // Square Yard
			new double[] { 9.2903e-08, 9.2903e-06, 0.092903, 3.587e-08,
					2.2957e-05, 0.111111, 1.0, 144.0 }, // Square Foot
			new double[] { 6.4516e-10, 6.4516e-08, 0.00064516, 2.491e-10,
					1.5942e-07, 0.000771605, 0.00694444, 1.0 }, }; // Square Inch
	// for digital

	private final static double[][] digital1 = {

			new double[] { 1.0, 0.125, 0.000976563, 0.00012207, 9.5367e-07,
					1.1921e-07, 9.3132e-10, 1.1642e-10, 9.0949e-13,
					1.1369e-13, 8.8818e-16, 1.1102e-16 }, // Bit

			new double[] { 8.0, 1.0, 0.0078125, 0.000976563, 7.6294e-06,
					9.5367e-07, 7.4506e-09, 9.3132e-10, 7.276e-12,
					9.0949e-13, 7.1054e-15, 8.8818e-16 }, // Byte

			new double[] { 1024.0, 128.0, 1.0, 0.125, 0.000976563,
					0.00012207, 9.5367e-07, 1.1921e-07, 9.3132e-10,
					1.1642e-10, 9.0949e-13, 1.1369e-13 }, // Kilobit

			new double[] { 8192.0, 1024.0, 8.0, 1.0, 0.0078125, 0.000976563,
					7.6294e-06, 9.5367e-07, 7.4506e-09, 9.3132e-10,
					7.276e-12, 9.0949e-13 }, // Kilobyte

			new double[] { 1.049E06, 131072.0, 1024.0, 128.0, 1.0, 0.125,
					0.000976563, 0.00012207, 9.5367e-07, 1.1921e-07,
					9.3132e-10, 1.1642e-10 }, // Megabit

			new double[] { 8.389E06, 1.049E06, 8192.0, 1024.0, 8.0, 1.0,
					0.0078125, 0.000976563, 7.6294e-06, 9.5367e-07,
					7.4506e-09, 9.3132e-10 }, // Megabyte

			new double[] { 1.074E09, 1.342E08, 1.049E06, 131072.0, 1024.0,
					128.0, 1.0, 0.125, 0.000976563, 0.00012207, 9.5367e-07,
					1.1921e-07 }, // Gigabit

			new double[] { 8.59E09, 1.074E09, 8.389E06, 1.049E06, 8192.0,
					1024.0, 8.0, 1.0, 0.0078125, 0.000976563, 7.6294e-06,
					9.5367e-07 }, // Gigabyte

			new double[] { 1.1E12, 1.374E11, 1.074E09, 1.342E08, 1.049E06,
					131072.0, 1024.0, 128.0, 1.0, 0.125, 0.000976563,
					0.00012207 }, // Terabit

			new double[] { 8.796E12, 1.1E12, 8.59E09, 1.074E09, 8.389E06,
					1.049E06, 8192.0, 1024.0, 8.0, 1.0, 0.0078125,
					0.000976563 }, // Terabyte

			new double[] { 1.126E15, 1.407E14, 1.1E12, 1.374E11, 1.074E09,
					1.342E08, 1.049E06, 131072.0, 1024.0, 128.0, 1.0, 0.125 }, // Petabit

			new double[] { 9.007E15, 1.126E15, 8.796E12, 1.1E12, 8.59E09,
					1.074E09, 8.389E06, 1.049E06, 8192.0, 1024.0, 8.0, 1.0 } }; // Petabyte

	// for volume
	private final static double[][] volume1 = {

	new double[] { 1.0, 4.0, 8.0, 16.0, 128.0, 256.0, 768.0, 0.00378541,
			3.78541, 3785.41, 0.832674, 3.3307, 6.66139, 133.228, 213.165,
			639.494, 0.133681, 231.0 }, // US gal

			new double[] { 0.25, 1.0, 2.0, 4.0, 32.0, 64.0, 192.0,
					0.000946353, 0.946353, 946.353, 0.208168, 0.832674,
					1.66535, 33.307, 53.2911, 159.873, 0.0334201, 57.75 }, // US quart

			new double[] { 0.125, 0.5, 1.0, 2.0, 16.0, 32.0, 96.0,
					0.000473176, 0.473176, 473.176, 0.104084, 0.416337,
					0.832674, 16.6535, 26.6456, 79.9367, 0.0167101, 28.875 }, // US pint

			new double[] { 0.0625, 0.25, 0.5, 1.0, 8.0, 16.0, 48.0,
					0.000236588, 0.236588, 236.588, 0.0520421, 0.208168,
					0.416337, 8.32674, 13.3228, 39.9683, 0.00835503, 14.4375 }, // US cup

			new double[] { 0.0078125, 0.03125, 0.0625, 0.125, 1.0, 2.0, 6.0,
					2.9574e-05, 0.0295735, 29.5735, 0.00650526, 0.0260211,
					0.0520421, 1.04084, 1.66535, 4.99604, 0.00104438, 1.80469 }, // US oz

			new double[] { 0.00390625, 0.015625, 0.03125, 0.0625, 0.5, 1.0,
					3.0, 1.4787e-05, 0.0147868, 14.7868, 0.00325263,
					0.0130105, 0.0260211, 0.520421, 0.832674, 2.49802,
					0.00052219, 0.902344 }, // US tbsp

			new double[] { 0.00130208, 0.00520833, 0.0104167, 0.0208333,
					0.166667, 0.333333, 1.0, 4.9289e-06, 0.00492892, 4.92892,
					0.00108421, 0.00433684, 0.00867369, 0.173474, 0.277558,
					0.832674, 0.000174063, 0.300781 }, // US tsp

			new double[] { 264.172, 1056.69, 2113.38, 4226.75, 33814.0,
					67628.0, 202884.0, 1.0, 1000.0, 1E06, 219.969, 879.877,
					1759.75, 35195.1, 56312.1, 168936.0, 35.3147, 61023.7 }, // Cubic meter

			new double[] { 0.264172, 1.05669, 2.11338, 4.22675, 33.814,
					67.628, 202.884, 0.001, 1.0, 1000.0, 0.219969, 0.879877,
					1.75975, 35.1951, 56.3121, 168.936, 0.0353147, 61.0237 }, // Liter

			new double[] { 0.000264172, 0.00105669, 0.00211338, 0.00422675,
					0.033814, 0.067628, 0.202884, 1e-06, 0.001, 1.0,
					0.000219969, 0.000879877, 0.00175975, 0.0351951,
					0.0563121, 0.168936, 3.5315e-05, 0.0610237 }, // Milliliter

			new double[] { 1.20095, 4.8038, 9.6076, 19.2152, 153.722,
					307.443, 922.33, 0.00454609, 4.54609, 4546.09, 1.0, 4.0,
					8.0, 160.0, 256.0, 768.0, 0.160544, 277.42 }, // Imperial gal

			new double[] { 0.300238, 1.20095, 2.4019, 4.8038, 38.4304,
					76.8608, 230.582, 0.00113652, 1.13652, 1136.52, 0.25, 1.0,
					2.0, 40.0, 64.0, 192.0, 0.0401359, 69.3549 }, // Imperial quart

			new double[] { 0.150119, 0.600475, 1.20095, 2.4019, 19.2152,
					38.4304, 115.291, 0.000568261, 0.568261, 568.261, 0.125,
					0.5, 1.0, 20.0, 32.0, 96.0, 0.020068, 34.6774 }, // Imperial pint

			new double[] { 0.00750594, 0.0300238, 0.0600475, 0.120095,
					0.96076, 1.92152, 5.76456, 2.8413e-05, 0.0284131, 28.4131,
					0.00625, 0.025, 0.05, 1.0, 1.6, 4.8, 0.0010034, 1.73387 }, // Imperial oz

			new double[] { 0.00469121, 0.0187649, 0.0375297, 0.0750594,
					0.600475, 1.20095, 3.60285, 1.7758e-05, 0.0177582,
					17.7582, 0.00390625, 0.015625, 0.03125, 0.625, 1.0, 3.0,
					0.000627124, 1.08367 }, // Imperial tbsp

			new double[] { 0.00156374, 0.00625495, 0.0125099, 0.0250198,
					0.200158, 0.400317, 1.20095, 5.9194e-06, 0.00591939,
					5.91939, 0.00130208, 0.00520833, 0.0104167, 0.208333,
					0.333333, 1.0, 0.000209041, 0.361223 }, // Imperial tsp

			new double[] { 7.48052, 29.9221, 59.8442, 119.688, 957.506,
					1915.01, 5745.04, 0.0283168, 28.3168, 28316.8, 6.22883,
					24.9153, 49.8307, 996.613, 1594.58, 4783.74, 1.0, 1728.0 }, // Cubic foot

			new double[] { 0.004329, 0.017316, 0.034632, 0.0692641,
					0.554113, 1.10823, 3.32468, 1.6387e-05, 0.0163871,
					16.3871, 0.00360465, 0.0144186, 0.0288372, 0.576744,
					0.92279, 2.76837, 0.000578704, 1.0 } }; // Cubic inch

	// for time

	private final static double[][] time1 = {

	new double[] { 1.0, 0.001, 1e-06, 1e-09, 1.6667e-11, 2.7778e-13,
			1.1574e-14, 1.6534e-15, 3.8027e-16, 3.1689e-17, 3.1689e-18,
			3.1689e-19 }, // Nanosecond

			new double[] { 1000.0, 1.0, 0.001, 1e-06, 1.6667e-08, 2.7778e-10,
					1.1574e-11, 1.6534e-12, 3.8027e-13, 3.1689e-14,
					3.1689e-15, 3.1689e-16 }, // Microsecond

			new double[] { 1E06, 1000.0, 1.0, 0.001, 1.6667e-05, 2.7778e-07,
					1.1574e-08, 1.6534e-09, 3.8027e-10, 3.1689e-11,
					3.1689e-12, 3.1689e-13 }, // Millisecond

			new double[] { 1E09, 1E06, 1000.0, 1.0, 0.0166667, 0.000277778,
					1.1574e-05, 1.6534e-06, 3.8027e-07, 3.1689e-08,
					3.1689e-09, 3.1689e-10 }, // Second

			new double[] { 6E10, 6E07, 60000.0, 60.0, 1.0, 0.0166667,
					0.000694444, 9.9206e-05, 2.2816e-05, 1.9013e-06,
					1.9013e-07, 1.9013e-08 }, // Minute

			new double[] { 3.6E12, 3.6E09, 3.6E06, 3600.0, 60.0, 1.0,
					0.0416667, 0.00595238, 0.00136895, 0.00011408,
					1.1408e-05, 1.1408e-06 }, // Hour

			new double[] { 8.64E13, 8.64E10, 8.64E07, 86400.0, 1440.0, 24.0,
					1.0, 0.142857, 0.0328549, 0.00273791, 0.000273791,
					2.7379e-05 }, // Day

			new double[] { 6.048E14, 6.048E11, 6.048E08, 604800.0, 10080.0,
					168.0, 7.0, 1.0, 0.229984, 0.0191654, 0.00191654,
					0.000191654 }, // Week

			new double[] { 2.63E15, 2.63E12, 2.63E09, 2.63E06, 43829.1,
					730.484, 30.4368, 4.34812, 1.0, 0.0833333, 0.00833333,
					0.000833333 }, // Month

			new double[] { 3.156E16, 3.156E13, 3.156E10, 3.156E07, 525949.0,
					8765.81, 365.242, 52.1775, 12.0, 1.0, 0.1, 0.01 }, // Year

			new double[] { 3.156E17, 3.156E14, 3.156E11, 3.156E08, 5.259E06,
					87658.1, 3652.42, 521.775, 120.0, 10.0, 1.0, 0.1 }, // Decade

			new double[] { 3.156E18, 3.156E15, 3.156E12, 3.156E09, 5.259E07,
					876581.0, 36524.2, 5217.75, 1200.0, 100.0, 10.0, 1.0 } }; // Century

	// for speed
	private final static double[][] speed1 = {

	new double[] { 1.0, 1.46667, 0.44704, 1.60934, 0.868976 }, // mile/hour
			new double[] { 0.681818, 1.0, 0.3048, 1.09728, 0.592484 }, // Feet/second
			new double[] { 2.23694, 3.28084, 1.0, 3.6, 1.94384 }, // Meters/second
			new double[] { 0.621371, 0.911344, 0.277778, 1.0, 0.539957 }, // km/hr
			new double[] { 1.15078, 1.68781, 0.514444, 1.852, 1.0 }, }; // knot

	// for mass
	private final static double[][] mass1 = {

	new double[] { 1.0, 1000.0, 1E06, 1E09, 1E12, 0.984207, 1.10231, 157.473,
			2204.62, 35274.0 }, // metric tonne

			new double[] { 0.001, 1.0, 1000.0, 1E06, 1E09, 0.000984207,
					0.00110231, 0.157473, 2.20462, 35.274 }, // Kilogram

			new double[] { 1e-06, 0.001, 1.0, 1000.0, 1E06, 9.8421e-07,
					1.1023e-06, 0.000157473, 0.00220462, 0.035274 }, // Gram

			new double[] { 1e-09, 1e-06, 0.001, 1.0, 1000.0, 9.8421e-10,
					1.1023e-09, 1.5747e-07, 2.2046e-06, 3.5274e-05 }, // Milligram

			new double[] { 1e-12, 1e-09, 1e-06, 0.001, 1.0, 9.8421e-13,
					1.1023e-12, 1.5747e-10, 2.2046e-09, 3.5274e-08 }, // mcg
			new double[] { 1.01605, 1016.05, 1.016E06, 1.016E09, 1.016E12,
					1.0, 1.12, 160.0, 2240.0, 35840.0 }, // Long ton
			new double[] { 0.907185, 907.185, 907185.0, 9.072E08, 9.072E11,
					0.892857, 1.0, 142.857, 2000.0, 32000.0 }, // Short ton
			new double[] { 0.00635029, 6.35029, 6350.29, 6.35E06, 6.35E09,
					0.00625, 0.007, 1.0, 14.0, 224.0 },// Stone
			new double[] { 0.000453592, 0.453592, 453.592, 453592.0,
					4.536E08, 0.000446429, 0.0005, 0.0714286, 1.0, 16.0 },// Pound
			new double[] { 2.835e-05, 0.0283495, 28.3495, 28349.5, 2.835E07,
					2.7902e-05, 3.125e-05, 0.00446429, 0.0625, 1.0 }, };// Ounce
	// for lenght
	private final static double[][] lenght1 = {

	new double[] { 1.0, 1000.0, 100000.0, 1E06, 0.621371, 1093.61, 3280.84,
			39370.1, 0.539957 }, // Kilo Meter
			new double[] { 0.001, 1.0, 100.0, 1000.0, 0.000621371, 1.09361,
					3.28084, 39.3701, 0.000539957 }, // Meter
			new double[] { 1e-05, 0.01, 1.0, 10.0, 6.2137e-06, 0.0109361,
					0.0328084, 0.393701, 5.3996e-06 }, // centimeter
			new double[] { 1e-06, 0.001, 0.1, 1.0, 6.2137e-07, 0.00109361,
					0.00328084, 0.0393701, 5.3996e-07 }, // Millimeter
			new double[] { 1.60934, 1609.34, 160934.0, 1.609E06, 1.0, 1760.0,
					5280.0, 63360.0, 0.868976 }, // Mile
			new double[] { 0.0009144, 0.9144, 91.44, 914.4, 0.000568182, 1.0,
					3.0, 36.0, 0.000493737 }, // Yard
			new double[] { 0.0003048, 0.3048, 30.48, 304.8, 0.000189394,
					0.333333, 1.0, 12.0, 0.000164579 }, // foot
			new double[] { 2.54e-05, 0.0254, 2.54, 25.4, 1.5783e-05,
					0.0277778, 0.0833333, 1.0, 1.3715e-05 }, // Inch
			new double[] { 1.852, 1852.0, 185200.0, 1.852E06, 1.15078,
					2025.37, 6076.12, 72913.4, 1.0 } }; // Nautical Mile

	// for fuel
	private final static double[][] fuel1 = {
			new double[] { 1.0, 1.20095, 0.425144, 235.215 }, // MPG (US)
			new double[] { 0.832674, 1.0, 0.354006, 282.481 }, // MPG (imp.)
			new double[] { 2.35215, 2.82481, 1.0, 100.0 }, // Km/liter
			new double[] { 235.215, 282.481, 100.0, 1.0 }, }; // litre
																// /
																// 100km
																// (L/100km)

	/**
	 * This Method return list of units for select category
	 * 
	 * @param category
	 *            for select which is the category of value this Parameter will
	 *            be category name default will be return null
	 * @return List<String> units for converting category
	 */

	public static List<String> unitsForCategory(String category) {

		// Matching ignores case, so "length" also selects the Length units. A null category throws
		// NullPointerException.
		if (category.equalsIgnoreCase("Temperature")) {
			// The list is fixed-size and backed by the array. The conversion methods use its
			// positions as table indices.
			return Arrays.asList(Temperature);
		} else if (category.equalsIgnoreCase("Length")) {
			return Arrays.asList(length);
		} else if (category.equalsIgnoreCase("Mass")) {
			return Arrays.asList(mass);
		} else if (category.equalsIgnoreCase("Speed")) {
			return Arrays.asList(speed);
		} else if (category.equalsIgnoreCase("Volume")) {
			return Arrays.asList(volume);
		} else if (category.equalsIgnoreCase("Area")) {
			return Arrays.asList(area);
		} else if (category.equalsIgnoreCase("Fuel consumption")) {
			return Arrays.asList(fuel);
		} else if (category.equalsIgnoreCase("Time")) {
			return Arrays.asList(time);
		} else if (category.equalsIgnoreCase("Digital Storage")) {
			return Arrays.asList(digitalStorage);

		}

		// Any other category gives null, including one that differs only by spaces, so callers
		// must check before use.
		return null;

	}

	/**
	 * This Method return a string Value of Area category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the input unit to which will Convert
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String area2(String from_unit, String to_unit) {

		// Builds a one-unit sentence. For example, area2("Square km", "Hectare") gives "1 Square
		// km = 100.0 Hectare".
		return "1 " + from_unit + " = "
				+ area3(from_unit, to_unit, "1") + " " + to_unit;
	}

	/**
	 * This Method return a string Value of Area category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String area3(String from_unit, String to_unit,
			String tovert) {
		// Throws NumberFormatException for text that is not a number and NullPointerException for
		// null.
		double sToStore = Double.parseDouble(tovert);
		// Lookup uses List.indexOf, which is exact and case-sensitive. A name not in the list
		// gives -1, and the array access then throws ArrayIndexOutOfBoundsException.
		// Double.toString may use exponent form: 1 Square km to Square inch gives "1.55E9".
		return Double.toString(sToStore
				* area1[unitsForCategory("Area").indexOf(from_unit)][unitsForCategory(
				"Area").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of Digital Storage category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the input unit to which will Convert
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String digital2(String from_unit, String to_unit) {

		// Same one-unit sentence as area2. For example, Kilobyte to Byte gives "1 Kilobyte =
		// 1024.0 Byte".
		return "1 " + from_unit + " = "
				+ digital3(from_unit, to_unit, "1") + " " + to_unit;
	}

	/**
	 * This Method return a string Value of Digital Storage category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String digital3(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);
		// For example, 3 Kilobyte to Byte is 3 * 1024 = "3072.0". Small results come out in
		// exponent form, such as "9.5367E-7".
		return Double.toString(sToStore
				* digital1[unitsForCategory("Digital Storage").indexOf(from_unit)][unitsForCategory(
				"Digital Storage").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of volume category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the input unit to which will Convert
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String volume2(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Liter = 0.264172 US gal".
		return "1 " + from_unit + " = "
				+ volume3(from_unit, to_unit, "1") + " " + to_unit;
	}

	/**
	 * This Method return a string Value of volume category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String volume3(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);
		// For example, 2 US gal to Liter is 2 * 3.78541, about 7.57082.
		return Double.toString(sToStore
				* volume1[unitsForCategory("Volume").indexOf(from_unit)][unitsForCategory(
				"Volume").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of time category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the input unit to which will Convert
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String time2(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Day = 24.0 Hour".
		return "1 " + from_unit + " = "
				+ time3(from_unit, to_unit, "1") + " " + to_unit;
	}

	/**
	 * This Method return a string Value of time category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the input unit to which will Convert
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String time3(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);
		// For example, 90 Minute to Hour is 90 * 0.0166667, about 1.5. Factors are rounded to
		// about six digits, so results are not exact.
		return Double.toString(sToStore
				* time1[unitsForCategory("Time").indexOf(from_unit)][unitsForCategory(
				"Time").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of Speed category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String speed2(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Knot = 1.852 Km/hour".
		return "1 " + from_unit + " = "
				+ speed3(from_unit, to_unit, "1") + " " + to_unit;
	}

	/**
	 * This Method return a string Value of Speed category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String speed3(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);
		// For example, 100 Km/hour to Miles/hour is 100 * 0.621371, about 62.1371.
		return Double.toString(sToStore
				* speed1[unitsForCategory("Speed").indexOf(from_unit)][unitsForCategory(
				"Speed").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of Mass category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String mass2(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Pound = 16.0 Ounce".
		return "1 " + from_unit + " = " + mass3(from_unit, to_unit, "1")
				+ " " + to_unit;
	}

	/**
	 * This Method return a string Value of mass category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String mass3(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);
		// For example, 2 Kilogram to Pound is 2 * 2.20462, about 4.40924.
		return Double.toString(sToStore
				* mass1[unitsForCategory("Mass").indexOf(from_unit)][unitsForCategory(
				"Mass").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of Lenght category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String lenght2(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Mile = 5280.0 Foot".
		return "1 " + from_unit + " = "
				+ lenght3(from_unit, to_unit, "1") + " " + to_unit;
	}

	/**
	 * This Method return a string Value of length category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String lenght3(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);

		// Same exact, case-sensitive lookup as the other tables. An unknown name gives -1, and the
		// array access below throws.
		int itu = unitsForCategory("Length").indexOf(to_unit);
		int ifu = unitsForCategory("Length").indexOf(from_unit);
		// Writes both indices to standard output on every call.
		System.out.println(ifu);
		System.out.println(itu);

		// Row is the from unit and column the to unit. For example, 1 Mile to Foot is
		// lenght1[4][6] = 5280.0.
		return Double.toString(sToStore * lenght1[ifu][itu]);

	}

	/**
	 * This Method return a string Value of Fuel category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String fuel2(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Km/liter = 2.35215 MPG (US)".
		return "1 " + from_unit + " = " + fuel3(from_unit, to_unit, "1")
				+ " " + to_unit;
	}

	/**
	 * This Method return a string Value of fuel category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit
	 */
	public static String fuel3(String from_unit, String to_unit,
			String tovert) {
		// Throws NumberFormatException for text that is not a number.
		double sToStore = Double.parseDouble(tovert);
		// Liter/100km is inversely proportional to the other units, so a pair with exactly one
		// Liter/100km divides
		if (from_unit.equalsIgnoreCase("Liter/100km")
				!= to_unit.equalsIgnoreCase("Liter/100km")) {
			// For these pairs the table holds the product of the two figures, so it is divided by
			// the value. 10 Liter/100km to MPG (US) is 235.215 / 10 = 23.5215. 20 Km/liter to
			// Liter/100km is 100 / 20 = 5.0. A value of 0 gives "Infinity", since this is
			// floating-point division.
			return Double
					.toString(fuel1[unitsForCategory("Fuel consumption")
							.indexOf(from_unit)][unitsForCategory(
							"Fuel consumption").indexOf(to_unit)]
							/ sToStore);
		}
		// Other pairs are directly proportional. For example, 20 MPG (US) to Km/liter is 20 *
		// 0.425144, about 8.50288.
		return Double.toString(sToStore
				* fuel1[unitsForCategory("Fuel consumption").indexOf(from_unit)][unitsForCategory(
				"Fuel consumption").indexOf(to_unit)]);

	}

	/**
	 * This Method return a string Value of Temperature category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @return String category conversion value from 1 From unit to second unit
	 */
	public static String temp1(String from_unit, String to_unit) {

		// One-unit sentence, e.g. "1 Celsius = 33.8 Fahrenheit".
		return "1 " + from_unit + " = " + temp2(from_unit, to_unit, "1")
				+ " " + to_unit;
	}

	/**
	 * This Method return a string Value of temperature category Conversion
	 * 
	 * @param from_unit
	 *            the input unit from which the unit convert and return the
	 *            equivalent value
	 * @param to_unit
	 *            the Convert to unit
	 * @param tovert
	 *            value which want to convert
	 * @return String converted value in the second unit, the value itself for a same-unit pair,
	 *         0 for unknown unit pairs
	 */
	public static String temp2(String from_unit, String to_unit,
			String tovert) {
		double sToStore = Double.parseDouble(tovert);

		// Unit names are compared ignoring case here, unlike the table-based methods. Negative
		// values are valid input.
		if (from_unit.equalsIgnoreCase("celsius")) {
			if (to_unit.equalsIgnoreCase("fahrenheit")) {
				// The pattern ".####" keeps at most four fraction digits, rounds half-even and
				// forces no leading zero. 1 Celsius gives "33.8", and 0.5 would print as ".5".
				return new DecimalFormat(".####").format((sToStore) * 9.00
						/ 5.00 + 32);
			} else if (to_unit.equalsIgnoreCase("kelvin")) {
				// 1 Celsius gives 274.15.
				return new DecimalFormat(".####").format(sToStore + 273.15);
			}
		} else if (from_unit.equalsIgnoreCase("fahrenheit")) {
			if (to_unit.equalsIgnoreCase("celsius")) {
				// 1 Fahrenheit gives (1 - 32) * 5 / 9 = -17.2222..., printed as "-17.2222".
				return new DecimalFormat(".####").format((sToStore - 32) * 5.00
						/ 9);
			} else if (to_unit.equalsIgnoreCase("kelvin")) {
				// Dividing by 1.8 equals multiplying by 5 / 9, so 32 Fahrenheit gives 273.15.
				return new DecimalFormat(".####").format(((sToStore - 32) / 1.8) + 273.15);
			}
		} else if (from_unit.equalsIgnoreCase("kelvin")) {
			if (to_unit.equalsIgnoreCase("celsius")) {
				// 0 Kelvin gives -273.15.
				return new DecimalFormat(".####").format(sToStore - 273.15);
			} else if (to_unit.equalsIgnoreCase("fahrenheit")) {
				// Multiplying by 1.8 equals multiplying by 9 / 5, so 273.15 Kelvin gives 32.
				return new DecimalFormat(".####").format(((sToStore - 273.15) * 1.8) + 32);
			}
		}

		// A same-unit pair such as Celsius to Celsius gives the value back.
		if (from_unit.equalsIgnoreCase(to_unit)) {
			return new DecimalFormat(".####").format(sToStore);
		}

		// Reached for any unknown name. With this pattern zero prints as "0".
		return new DecimalFormat(".####").format(0.0);

	}
}
