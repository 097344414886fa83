/*
 * Pins down hueShift's rules by passing colours through ColorHelper's HSV and hex conversions and
 * back, and checks how getColor chooses between the raw colour, an upward or downward shift, and
 * -1.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;
import com.ridanisaurus.emendatusenigmatica.util.ColorHelper;

import org.junit.jupiter.api.Test;

class ColorRulesTest {
    // Shifts the colour of hue h (saturation and value 50) by 1 and compares its hue, saturation and value
    private static void assertShift(float h, boolean high, float newH, float newS, float newV) {
        String shifted = EEImmersiveEngineeringBlocks.hueShift(ColorHelper.HSVtoHEX(h, 50, 50), 1, high);
        String band = "hue " + h + (high ? " high" : " low");
        // Tolerances of 2 for hue and 1 for saturation and value absorb rounding through hex.
        assertEquals(newH, ColorHelper.getHue(shifted), 2, band);
        assertEquals(newS, ColorHelper.getSaturation(shifted), 1, band);
        assertEquals(newV, ColorHelper.getValue(shifted), 1, band);
    }

    @Test
    void eachHueBandMovesHueSaturationAndValueItsOwnWay() {
        // For one step, hues 30 and 90 move 4 degrees, saturation by 5, and value by +10 up or -15
        // down. The other hues move 8 degrees, saturation by 2, and value by +20 or -10. The
        // direction of the hue change depends on the band: 30 high goes to 34, but 90 high goes to
        // 86.
        assertShift(30, true, 34, 45, 60);
        assertShift(90, true, 86, 45, 60);
        assertShift(150, true, 158, 48, 70);
        assertShift(210, true, 202, 48, 70);
        assertShift(270, true, 278, 48, 70);
        assertShift(330, true, 338, 48, 70);
        assertShift(30, false, 26, 55, 35);
        assertShift(90, false, 94, 55, 35);
        assertShift(150, false, 142, 52, 40);
        assertShift(210, false, 218, 52, 40);
        assertShift(270, false, 262, 52, 40);
        assertShift(330, false, 322, 52, 40);
    }

    @Test
    void hueWrapsAroundTheCircle() {
        // 2 minus 4 gives 358, and 356 plus 8 gives 4.
        assertShift(2, false, 358, 55, 35);
        assertShift(356, true, 4, 48, 70);
    }

    @Test
    void saturationAndValueAreClampedTo0And100() {
        // Three steps at hue 30 take saturation from 5 to -10 and value from 95 to 125, which are
        // clamped to 0 and 100.
        String paleAndBright = EEImmersiveEngineeringBlocks.hueShift(ColorHelper.HSVtoHEX(30, 5, 95), 3, true);
        assertEquals(0, ColorHelper.getSaturation(paleAndBright));
        assertEquals(100, ColorHelper.getValue(paleAndBright));
        String darkened = EEImmersiveEngineeringBlocks.hueShift(ColorHelper.HSVtoHEX(30, 80, 50), 10, false);
        assertEquals(0, ColorHelper.getValue(darkened));
        // Ten low steps drive value to 0, and black comes back as "0", hex without leading zeros.
        assertEquals("0", darkened);
    }

    @Test
    void getColorKeepsShiftsUpOrDownAndGivesMinusOneWithoutColour() {
        Gson gson = new Gson();
        MaterialModel green = gson.fromJson("{\"id\":\"green\",\"colors\":{\"materialColor\":\"#00cc00\"}}", MaterialModel.class);
        MaterialModel colourless = gson.fromJson("{\"id\":\"plain\"}", MaterialModel.class);

        // Shift 0 returns the material colour unchanged, and hueShift is handed cc00, the same
        // colour without leading zeros. Green at hue 120 shifted up 2 steps lands at 136, 8
        // degrees per step.
        assertEquals(0x00cc00, EEImmersiveEngineeringBlocks.getColor(green, 0));
        assertEquals(ColorHelper.HEXtoDEC(EEImmersiveEngineeringBlocks.hueShift("cc00", 2, true)), EEImmersiveEngineeringBlocks.getColor(green, 2));
        assertEquals(ColorHelper.HEXtoDEC(EEImmersiveEngineeringBlocks.hueShift("cc00", 2, false)), EEImmersiveEngineeringBlocks.getColor(green, -2));
        assertEquals(136, ColorHelper.getHue(Integer.toHexString(EEImmersiveEngineeringBlocks.getColor(green, 2))), 2);
        // A material without colours gives -1.
        assertEquals(-1, EEImmersiveEngineeringBlocks.getColor(colourless, 1));
    }
}
