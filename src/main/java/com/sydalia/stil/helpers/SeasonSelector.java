package com.sydalia.stil.helpers;

import com.sydalia.stil.model.Season;

import java.util.ArrayList;
import java.util.List;

public class SeasonSelector {
    
    public static List<Season> seasonsForTemperature(int temperature) {
        List<Season> tmp = new ArrayList<Season>();
        
        // Exactly 1000 returns all four seasons.
        if (temperature == 1000) {
            tmp.add(Season.AUTUMN);
            tmp.add(Season.WINTER);
            tmp.add(Season.SPRING);
            tmp.add(Season.SUMMER);
            return tmp;
        }
            
        // Below 8 gives winter, 8 to 20 inclusive gives autumn and spring, and above 20 gives
        // summer. For example, 8 gives autumn and spring, and 21 gives summer.
        if (temperature < 8) {
            tmp.add(Season.WINTER);
            return tmp;
        }
        
        if (temperature <= 20) {
            tmp.add(Season.AUTUMN);
            tmp.add(Season.SPRING);
            return tmp;
        }
        
        tmp.add(Season.SUMMER);
        return tmp;
    }
}
