// Stand-in for EE's MaterialModel: a material as Gson reads it from EE's material JSON.
package com.ridanisaurus.emendatusenigmatica.loader.parser.model;

import java.util.List;

public class MaterialModel {
    private String id;
    private String localizedName;
    private List<String> processedTypes = List.of();
    private Properties properties = new Properties();
    private Colors colors = new Colors();

    public String getId() {
        return id;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public List<String> getProcessedTypes() {
        return processedTypes;
    }

    public Properties getProperties() {
        return properties;
    }

    public Colors getColors() {
        return colors;
    }

    public static class Properties {
        private boolean isBurnable;
        private int burnTime;

        public boolean isBurnable() {
            return isBurnable;
        }

        public int getBurnTime() {
            return burnTime;
        }
    }

    public static class Colors {
        private String materialColor;

        // "#rrggbb" as RGB, or -1 when the material has no colour
        public int getMaterialColor() {
            return materialColor == null ? -1 : Integer.parseInt(materialColor.substring(1), 16);
        }
    }
}
