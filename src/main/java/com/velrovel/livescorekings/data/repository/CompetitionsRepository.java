/*
 * Forwards competition requests to a CompetitionsRemoteDataSource and returns its Observable as
 * is, so threading and errors are left to the subscriber.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.CompetitionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionsResponse;
import com.velrovel.livescorekings.data.remote.CompetitionsRemoteDataSource;

import io.reactivex.Observable;

public class CompetitionsRepository {
    private CompetitionsRemoteDataSource competitionsRemoteDataSource;

    /**
     * There is no null check, so a null data source surfaces as a NullPointerException at the
     * first loadCompetitions call.
     */
    public CompetitionsRepository(CompetitionsRemoteDataSource competitionsRemoteDataSource) {
        this.competitionsRemoteDataSource = competitionsRemoteDataSource;
    }

    public Observable<CompetitionsResponse> loadCompetitions(CompetitionsRequestBody requestBody) {
        return competitionsRemoteDataSource.loadCompetitions(requestBody);
    }
}
