/*
 * Gives one entry point for match data, forwarding soccer lists, tennis lists, live soccer lists,
 * soccer match details and the user's game matches to a MatchesRemoteDataSource. Every method
 * returns the data source's Observable untouched, so callers choose schedulers and handle errors.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.MatchDetailsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MyGamesRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.SoccerMatchDetailsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.MatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.SoccerLiveMatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.tennis.TennisMatchesResponse;
import com.velrovel.livescorekings.data.remote.MatchesRemoteDataSource;

import io.reactivex.Observable;

public class MatchesRepository {
    private MatchesRemoteDataSource matchesRemoteDataSource;

    /**
     * The data source is not null-checked, so a null one fails at the first load call.
     */
    public MatchesRepository(MatchesRemoteDataSource matchesRemoteDataSource) {
        this.matchesRemoteDataSource = matchesRemoteDataSource;
    }

    /**
     * Delegates to the data source's loadMatches, whose name drops the soccer prefix.
     */
    public Observable<MatchesResponse> loadSoccerMatches(MatchesRequestBody requestBody) {

        return matchesRemoteDataSource.loadMatches(requestBody);
    }

    /**
     * The soccer, tennis and live lists all take the same MatchesRequestBody type; only the
     * response model differs.
     */
    public Observable<TennisMatchesResponse> loadTennisMatches(MatchesRequestBody requestBody) {
        return matchesRemoteDataSource.loadTennisMatches(requestBody);
    }

    public Observable<SoccerLiveMatchesResponse> loadSoccerLiveMatches(MatchesRequestBody requestBody) {
        return matchesRemoteDataSource.loadSoccerLiveMatches(requestBody);
    }

    public Observable<SoccerMatchDetailsResponse> loadSoccerMatchDetails(MatchDetailsRequestBody requestBody) {
        return matchesRemoteDataSource.loadSoccerMatchDetails(requestBody);
    }

    /**
     * Returns the same MatchesResponse model as loadSoccerMatches.
     */
    public Observable<MatchesResponse> loadMyGameMatches(MyGamesRequestBody requestBody){
        return matchesRemoteDataSource.loadMyGameMatches(requestBody);
    }

}
