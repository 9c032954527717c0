/*
 * Converts network responses into the row models shown by the competition list, the match lists
 * and the bonus-round page. Three createModelsRow overloads handle competitions, live soccer
 * matches and general matches. The two match variants walk each competition's ordered match keys
 * and send every match to a soccer or a tennis row builder. Soccer rows are finished by
 * SoccerDataPhaseService, which derives phase, time label and colour flags. Within one call they
 * share a CompetitionFlag, so only the first row of each run of one competition gets a header.
 * createBonusRoundPage builds one row per bonus-round match plus the round's status, ticket id and
 * view type.
 */
package com.velrovel.livescorekings.data.service;

import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusMatch;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusRoundPrediction;
import com.velrovel.livescorekings.data.domain.network.response.bonus.Ticket;
import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionMatch;
import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.Competition;
import com.velrovel.livescorekings.data.domain.network.response.matches.Competitor;
import com.velrovel.livescorekings.data.domain.network.response.matches.Match;
import com.velrovel.livescorekings.data.domain.network.response.matches.MatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.SoccerLiveMatchesResponse;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.data.type.SportStatusType;
import com.velrovel.livescorekings.data.type.SupportedSportType;
import com.velrovel.livescorekings.ui.bonus.BonusRoundPage;
import com.velrovel.livescorekings.ui.bonus.BonusRoundStatus;
import com.velrovel.livescorekings.ui.bonus.BonusRow;
import com.velrovel.livescorekings.utils.IConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRowCreatorService {

    /**
     * The all-matches row always comes first, followed by the popular competitions and then the
     * other ones, each section in its map's iteration order; the response, its data and both maps
     * must be non-null.
     */
    public static ArrayList<CompetitionRow> createModelsRow(CompetitionsResponse competitionsResponse){

        ArrayList<CompetitionRow> slist = new ArrayList<>();
        CompetitionsResponse.CompetitionDataResponse competitionDataResponse = competitionsResponse.getData();

        CompetitionRow allMatchesRow = new CompetitionRow();
        allMatchesRow.setAll(competitionDataResponse.getAllMatches().getAll());
        allMatchesRow.setLive(competitionDataResponse.getAllMatches().getLive());
        allMatchesRow.setCategory("ALL MATCHES");
        allMatchesRow.setCompetitionId(IConstants.ALL_MATCHES_COMPETITION_ID);
        slist.add(allMatchesRow);

        // flag marks the first row of a section, which alone gets the group label; it is reset
        // before the second loop so the first row of the other section is labelled too.
        boolean flag = true;
        for (Map.Entry<Integer, CompetitionMatch> mapEntry : competitionDataResponse.getPopular().entrySet()) {

            CompetitionMatch competition = mapEntry.getValue();
            CompetitionRow competitionRow = new CompetitionRow();
            competitionRow.setCompetitionId(mapEntry.getKey());
            competitionRow.setCompetition(competition.getCompetition());
            competitionRow.setCategory(competition.getCategory());
            competitionRow.setAll(competition.getAll());
            competitionRow.setLive(competition.getLive());

            if(flag) {
                competitionRow.setCompetitionGroup("popular");
                flag = false;
            }
            slist.add(competitionRow);
        }

        flag = true;
        for (Map.Entry<Integer, CompetitionMatch> mapEntry : competitionDataResponse.getOther().entrySet()) {

            CompetitionMatch competition = mapEntry.getValue();
            CompetitionRow competitionRow = new CompetitionRow();
            competitionRow.setCompetitionId(mapEntry.getKey());
            competitionRow.setCompetition(competition.getCompetition());
            competitionRow.setCategory(competition.getCategory());
            competitionRow.setAll(competition.getAll());
            competitionRow.setLive(competition.getLive());
            if(flag) {
                competitionRow.setCompetitionGroup("A-Z");
                flag = false;
            }

            slist.add(competitionRow);
        }

        return slist;
    }

    /**
     * Returns an empty list when either the data or its live map is null. Each key in a
     * competition's match ordering must parse as an Integer and be present in that competition's
     * matches map, because the lookup result is dereferenced at once.
     */
    public static ArrayList<MatchRow> createModelsRow(SoccerLiveMatchesResponse matchesResponse, Map<Integer, MyGamesToggle> gamesToggle){

        ArrayList<MatchRow> slist = new ArrayList<>();
        if(matchesResponse.getData()==null)
            return slist;

        SoccerLiveMatchesResponse.MatchesDataResponse matchesDataResponse = matchesResponse.getData();
        if(matchesDataResponse.getLive()==null)
            return slist;

        HashMap<Integer, ArrayList<Competition>> competitions = matchesDataResponse.getLive();
        // One flag serves the whole call, so header detection carries across competitions and map
        // entries in visiting order.
        CompetitionFlag competitionFlag = new CompetitionFlag();

        for(Map.Entry<Integer, ArrayList<Competition>> mapEntry :competitions.entrySet()){
            ArrayList<Competition> noCompetitions = mapEntry.getValue();
            for (Competition competitionDetails: noCompetitions){
                List<String> orderedKeys= competitionDetails.getMatchOrdering();
                for (String key : orderedKeys) {
                    Match match = competitionDetails.getMatches().get(Integer.valueOf(key));

                    MatchRow matchRowModel;

                    // Any sport id other than soccer's is built as a tennis row.
                    if(Integer.parseInt(match.getSportId())==SupportedSportType.SOCCER.getSportId(false)){
                        matchRowModel = createSoccerMatchRow(match, competitionDetails, competitionFlag, gamesToggle);

                        // This relies on createSoccerMatchRow setting the phase itself, because
                        // the not-started path in SoccerDataPhaseService returns before setting
                        // it.
                        if(matchRowModel.getPhase() == SoccerPhaseType.NOT_STARTED)
                            matchRowModel.setViewType(MatchRow.UPCOMING_MATCH_VIEW_TYPE);
                        else
                            matchRowModel.setViewType(MatchRow.LIVE_MATCH_VIEW_TYPE);

                    }else{
                        // Tennis rows get no view type here.
                        matchRowModel = createTennisMatchRow(match, competitionDetails);
                    }
                    // Rows are appended in map-entry order, then competition list order, then each
                    // competition's own match ordering.
                    slist.add(matchRowModel);
                }
            }

        }

        if(matchesDataResponse.getUpcoming()==null)
            return slist;

        return slist;
    }


    /**
     * Same walk as the live variant, except that no view type is assigned to any row; only a null
     * data yields an empty list.
     */
    public static ArrayList<MatchRow> createModelsRow(MatchesResponse matchesResponse, Map<Integer, MyGamesToggle> gamesToggle){

        ArrayList<MatchRow> slist = new ArrayList<>();
        if(matchesResponse.getData()==null)
            return slist;

        Map<Integer, ArrayList<Competition>> competitions = matchesResponse.getData().getCompetitions();

        CompetitionFlag competitionFlag = new CompetitionFlag();
        for (Map.Entry<Integer, ArrayList<Competition>> mapEntry : competitions.entrySet()) {
            ArrayList<Competition> noCompetitions = mapEntry.getValue();

            for (Competition competitionDetails : noCompetitions) {
                List<String> orderedKeys = competitionDetails.getMatchOrdering();
                for (String key : orderedKeys) {
                    Match match = competitionDetails.getMatches().get(Integer.valueOf(key));

                    MatchRow matchRowModel;

                    if (Integer.parseInt(match.getSportId()) == SupportedSportType.SOCCER.getSportId(false)) {
                        matchRowModel = createSoccerMatchRow(match, competitionDetails, competitionFlag, gamesToggle);
                    } else {
                        matchRowModel = createTennisMatchRow(match, competitionDetails);
                    }
                    slist.add(matchRowModel);
                }
            }
        }
        return slist;
    }

    /**
     * Holds the competition id of the last soccer row built in the current call.
     */
    private static class CompetitionFlag
    {
        /**
         * Compared case-insensitively with each soccer row's competition id; tennis rows never
         * update it, so a tennis row between two soccer rows of one competition does not start a
         * new header.
         */
        private String currentCompetitionId = "";
    }

    private static SoccerMatchRow createSoccerMatchRow(Match match, Competition details, CompetitionFlag competitionFlag, Map<Integer, MyGamesToggle> gamesToggle) {
        // The competitors map must hold both HOME and AWAY, since their names, scores and red
        // cards are read without checks.
        Competitor home = match.getCompetitors().get("HOME");
        Competitor away = match.getCompetitors().get("AWAY");

        SoccerMatchRow matchRowModel = new SoccerMatchRow();
        matchRowModel.setMatchId(match.getMatchId());
        matchRowModel.setMatchExtId(match.getMatchExtId());
        matchRowModel.setCoverage(match.getCoverage());

        matchRowModel.setScheduleDate(match.getScheduleDate());

        matchRowModel.setHomeCompetitor(home.getName());
        matchRowModel.setHomeScore(home.getScore());
        matchRowModel.setHomeNumOfRedCard(home.getNumOfRedCards());

        matchRowModel.setAwayCompetitor(away.getName());
        matchRowModel.setAwayScore(away.getScore());
        matchRowModel.setAwayNumOfRedCard(away.getNumOfRedCards());

        // Set here as well as by SoccerDataPhaseService, because a NOT_STARTED phase makes that
        // service return without setting it.
        matchRowModel.setPhase(SoccerPhaseType.getEnumByName(match.getPhase()));
        matchRowModel.setStatus(SportStatusType.getEnumByName(match.getStatus()));

        matchRowModel.setCategoryId(details.getCategoryId());
        matchRowModel.setCategoryName(details.getCategoryName());
        matchRowModel.setCompetitionId(details.getCompetitionId());
        matchRowModel.setCompetitionName(details.getCompetitionName());

        // The after-penalty scores must be stored before handleDataByPhase runs, since its
        // PENALTIES and AFTER_PENALTIES branches read them into the time label.
        if(match.getAdditional() !=null && "PENALTIES".equalsIgnoreCase(match.getAdditional().getType())){
            matchRowModel.setHomeScoreAP(match.getAdditional().getScore().getHomeScore());
            matchRowModel.setAwayScoreAP(match.getAdditional().getScore().getAwayScore());
        }

        // The match is a favourite when the toggle map has its ext id, parsed to int, as a key;
        // with no map the favourite flag is not set.
        if(gamesToggle!=null)
            matchRowModel.setIsFavorite(gamesToggle.containsKey(Integer.parseInt(match.getMatchExtId())));

        SoccerDataPhaseService soccerDataPhaseService = new SoccerDataPhaseService(matchRowModel);
        // Passing the schedule date as a String selects the overload that labels not-started
        // matches with their scheduled hour and minutes.
        soccerDataPhaseService.handleDataByPhase(match.getPhase(), match.getCurrentTime(), match.getExtraTime(), match.getScheduleDate());

        //Competition Header
        if(!competitionFlag.currentCompetitionId.equalsIgnoreCase(details.getCompetitionId())){
            competitionFlag.currentCompetitionId = details.getCompetitionId();
            matchRowModel.setHasCompetitionHeader(true);
        }

        return matchRowModel;
    }

    /**
     * Tennis rows carry only ids, coverage and competitor names; no score, phase or competition
     * data is copied.
     */
    private static TennisMatchRow createTennisMatchRow(Match match, Competition details) {

        Competitor home = match.getCompetitors().get("HOME");
        Competitor away = match.getCompetitors().get("AWAY");

        TennisMatchRow matchRowModel = new TennisMatchRow();

        matchRowModel.setMatchId(match.getMatchId());
        matchRowModel.setMatchExtId(match.getMatchExtId());
        matchRowModel.setCoverage(match.getCoverage());

        matchRowModel.setHomeCompetitor(home.getName());

        matchRowModel.setAwayCompetitor(away.getName());

        return matchRowModel;
    }

    /**
     * Without a round, the page gets an empty row list and no round id, status, ticket id or view
     * type.
     */
    public static BonusRoundPage createBonusRoundPage(BonusRoundPrediction bonusRoundPrediction){
        BonusRoundPage bonusRound = new BonusRoundPage();
        ArrayList<BonusRow> rows = new ArrayList<>();

        if(bonusRoundPrediction.getRound()!=null) {
            String roundId = bonusRoundPrediction.getRound().getId();
            String roundStatus = bonusRoundPrediction.getRound().getStatusName();
            String ticketId = null;
            for (BonusMatch match : bonusRoundPrediction.getRound().getMatches()) {
                BonusRow bonusRow = new BonusRow();
                bonusRow.setMatchId(match.getMatchId());
                bonusRow.setCoverage("1");
                bonusRow.setStatus(SportStatusType.getEnumByName(match.getMatchStatus()));
                bonusRow.setMatchExtId(match.getMatchExtId());
                bonusRow.setCompetitionName(match.getCompetitionName());
                bonusRow.setHomeCompetitor(match.getCompetitor1Name());
                bonusRow.setAwayCompetitor(match.getCompetitor2Name());
                bonusRow.setTeam1Logo(match.getCompetitor1Logo());
                bonusRow.setTeam2Logo(match.getCompetitor2Logo());
                // Each score is set only when present, so a match without a score leaves that
                // score unset on the row.
                if (match.getCompetitor1Score() != null)
                    bonusRow.setHomeScore(match.getCompetitor1Score().toString());
                if (match.getCompetitor2Score() != null)
                    bonusRow.setAwayScore(match.getCompetitor2Score().toString());

                bonusRow.setCurrentTime(match.getCurrentTime());
                bonusRow.setExtraTime(match.getExtraTime());

                if (match.getTicket() != null) {
                    Ticket ticket = match.getTicket();
                    // ticketId keeps the public id of the last match seen with a ticket, so it is
                    // non-null if any match has one.
                    ticketId = ticket.getPublicId();
                    bonusRow.setPredictedScore1(ticket.getPrediction().getT1Score());
                    bonusRow.setPredictedScore2(ticket.getPrediction().getT2Score());
                } else if (BonusRoundStatus.CLOSED.name().equals(roundStatus)) {
                    bonusRow.setPredictedScore1(BonusRow.NO_TICKET_SCORE_FLAG);
                    bonusRow.setPredictedScore2(BonusRow.NO_TICKET_SCORE_FLAG);
                }

                SoccerDataPhaseService soccerDataPhaseService = new SoccerDataPhaseService(bonusRow);
                // The literal false selects the Boolean overload, so a not-started phase gets no
                // scheduled-time label, and the time label comes from the current and extra time
                // just stored on the row; BonusRow is accepted where the service takes a
                // SoccerMatchRow.
                soccerDataPhaseService.handleDataByPhase(match.getMatchPhase(), bonusRow.getCurrentTime(), bonusRow.getExtraTime(), false);

                rows.add(bonusRow);
            }

            // 200 when an active round has no ticket yet, otherwise 100
            int roundPredictionViewType = 100;
            // Example: an ACTIVE round in which no match has a ticket gives 200; a single ticket
            // anywhere gives 100, as does any other status.
            if("ACTIVE".equals(roundStatus) && ticketId == null)
                roundPredictionViewType = 200;


            bonusRound.setRoundId(roundId);
            bonusRound.setRoundStatus(roundStatus);
            bonusRound.setTicketId(ticketId);
            bonusRound.setViewType(roundPredictionViewType);
        }

        // Rows are set in every case, even when the list is empty.
        bonusRound.setRows(rows);

        return bonusRound;
    }
}
