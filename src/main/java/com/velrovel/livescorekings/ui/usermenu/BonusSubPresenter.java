/*
 * Registers this device for bonus push topics on the LSMpnClient: one fixed round topic, a winner
 * topic per client ticket id, and a match topic per bonus match of today.
 * subscribeOnBonusNotification is the only entry point. It zips two request chains so that both
 * run, and each chain subscribes its topics as a side effect. Bonus matches come from a
 * date-stamped copy in shared preferences when one exists for today, and from the round
 * predictions request otherwise. Both injected fields must be set before the entry point is
 * called.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BuildConfig;
import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.data.domain.network.request.BonusClientTicketIdsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.BonusRoundPredictionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusClientTicketIdsResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusMatch;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusRoundPredictionsResponse;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.local.BonusMatchesLocal;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.utils.DateTime;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BonusSubPresenter extends BasePresenter {

    @Inject
    BonusRepository bonusRepository;
    @Inject
    LSMpnClient lsMpnClient;

    /**
     * The fixed round topic is subscribed at once, apart from either request. Both chains run on
     * the computation scheduler, and any error is only printed.
     */
    void subscribeOnBonusNotification(String token) {
        lsMpnClient.subscribeToBonusMpn("bonusNotifRound");
        // zip emits only after both sources have emitted, and the combined value is dropped. The
        // real work is in the doOnNext and flatMap side effects of each source. A failed request
        // (status -100, no data) stops them in the error handler.
        Observable.zip(
                ticketWinnerTopics(token),
                bonusMatchTopics(token),
                (bonusClientTicketIdsResponse, aBoolean) -> Observable.just(true)
        ).subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.computation())
                .subscribe(subscribed -> { }, Throwable::printStackTrace);
    }

    /**
     * Fetches the client ticket ids for token and subscribes one winner topic per id. An empty id
     * list subscribes none but still lets zip emit.
     */
    private Observable<BonusClientTicketIdsResponse> ticketWinnerTopics(String token) {
        BonusClientTicketIdsRequestBody body = new BonusClientTicketIdsRequestBody(token);
        return bonusRepository.getClientTicketIds(body)
                .doOnNext(bonusClientTicketIdsResponse -> {
                    for (String data : bonusClientTicketIdsResponse.getData()) {
                        lsMpnClient.subscribeToBonusMpn(LSMpnClient.getBonusWinnerItem(data));
                    }
                });
    }

    /**
     * Emits true once every match of today has its topic subscribed. A cached list with matches
     * skips the network. An empty cache, or a response whose round is null, gives an empty list,
     * so no match topic is subscribed. For example, a cache of three matches saved today gives
     * three subscribeToMatchMpn calls and no request. Matches fetched here are not written back to
     * the cache.
     */
    private Observable<Boolean> bonusMatchTopics(String token) {
        return getCachedBonusMatches()
                .flatMap(bonusMatch -> bonusMatch.isEmpty() ? getBonusMatches(token).flatMap(bonusRoundPredictionsResponse -> Observable.just(bonusRoundPredictionsResponse.getData().getRound() != null ? bonusRoundPredictionsResponse.getData().getRound().getMatches() : new ArrayList<BonusMatch>()))
                        : Observable.just(bonusMatch))
                .flatMap(bonusMatches -> {
                    for (BonusMatch bonusMatch : bonusMatches) {
                        lsMpnClient.subscribeToMatchMpn(bonusMatch.getMatchExtId(), String.valueOf(1));
                    }
                    return Observable.just(true);
                });
    }

    private Observable<List<BonusMatch>> getCachedBonusMatches() {
        BonusMatchesLocal bonusMatchesLocal = loadDataFromSP("LSKBonusMatchesLocal", BonusMatchesLocal.class);
        // The cache counts only if it was saved for today's date. Otherwise an empty list is
        // returned, which sends bonusMatchTopics to the network.
        return bonusMatchesLocal == null || !bonusMatchesLocal.getDate().equals(DateTime.getCurrentDate()) ? Observable.just(new ArrayList<>()) : Observable.just(bonusMatchesLocal.getBonusMatches());
    }

    /**
     * Asks for today's round predictions for this build's game id and the given token.
     */
    private Observable<BonusRoundPredictionsResponse> getBonusMatches(String token) {
        BonusRoundPredictionsRequestBody body = new BonusRoundPredictionsRequestBody(BuildConfig.GAME_ID, DateTime.getCurrentDate(), token);
        return bonusRepository.getRoundPredictions(body);
    }
}
