/*
 * Picks the tab creator for a sport id. Whether the id maps to a supported sport or to none, both
 * switch branches build a SoccerTabCreatorService, which is why the method can promise a non-null
 * result.
 */
package com.velrovel.livescorekings.data.service.matchdetails.tab.creator;

import android.support.annotation.NonNull;

import com.velrovel.livescorekings.data.service.matchdetails.tab.creator.soccer.SoccerTabCreatorService;
import com.velrovel.livescorekings.data.type.SupportedSportType;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;

import java.util.List;

public class MatchDetailsTabCreatorFactory {

    @NonNull
    public static ATabCreator getTabCreator(int sportId, List<String> tabsTitle, MatchDetailsActivity mContext){
        SupportedSportType supportedSportType = SupportedSportType.getEnum(sportId, false);

        ATabCreator tabCreator;

        // An id outside the supported list has no enum and takes the soccer creator too.
        switch (supportedSportType != null ? supportedSportType : SupportedSportType.SOCCER){
            case SOCCER: {
                tabCreator = new SoccerTabCreatorService(tabsTitle, mContext);
                break;
            }

            default: tabCreator = new SoccerTabCreatorService(tabsTitle, mContext);
        }

        return tabCreator;
    }
}
