/*
 * Maps an integer temperature to a new list of seasons using fixed thresholds.
 */
package com.sydalia.stil.helpers;

import com.sydalia.stil.model.Season;

import java.util.ArrayList;
import java.util.List;

public class SeasonSelector {
    
    public static List<Season> seasonsForTemperature(int temperature) {
        List<Season> seasons = new ArrayList<Season>();
        
        // The exact value 1000 is tested first and yields all four seasons; without this check it
        // would fall through to summer only.
        if (temperature == 1000) {
            seasons.add(Season.AUTUMN);
            seasons.add(Season.WINTER);
            seasons.add(Season.SPRING);
            seasons.add(Season.SUMMER);
            return seasons;
        }
            
        // Below 8 gives winter, 8 to 20 inclusive gives autumn and spring, and 21 or more gives
        // summer. For example, 7 gives WINTER, 8 and 20 give AUTUMN and SPRING, and 21 gives
        // SUMMER.
        if (temperature < 8) {
            seasons.add(Season.WINTER);
            return seasons;
        }
        
        if (temperature <= 20) {
            seasons.add(Season.AUTUMN);
            seasons.add(Season.SPRING);
            return seasons;
        }
        
        seasons.add(Season.SUMMER);
        return seasons;
    }
}
