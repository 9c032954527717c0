/*
 * Carries user-menu events across the app through one static subject, and keeps a static list of
 * subscriptions so they can be disposed together. Callers emit on myEvent, register each
 * subscription with addDisposable, and end them all with removeDisposable.
 */
package com.velrovel.livescorekings.data.publisher;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class UserMenuEventPublisher {
    /**
     * A PublishSubject delivers only events emitted after a subscriber joins; earlier ones are not
     * replayed.
     */
    public static PublishSubject<EventModel> myEvent = PublishSubject.create();
    private static List<Disposable> disposables = new ArrayList<>();


    public static class EventModel{
        private UserMenuEvent eventType;
        private String orderBy;

        public UserMenuEvent getEventType() {
            return eventType;
        }

        public void setEventType(UserMenuEvent eventType) {
            this.eventType = eventType;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public enum  UserMenuEvent{
            DEFAULT_SPORT, ORDER_EVENT_BY, MY_GAMES_NOTIFICATION, BONUS_NOTIFICATION
        }
    }

    public static void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    /**
     * Disposes every subscription added through addDisposable, newest first, and forgets them.
     */
    public static void removeDisposable(){
        for(int i = disposables.size() - 1; i >= 0; i--){
            disposables.get(i).dispose();
        }
        // Clearing after disposal keeps a second call from disposing the same subscriptions again.
        disposables.clear();
    }



}
