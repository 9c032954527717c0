package com.velrovel.livescorekings.data.publisher;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide stream of messages for the user, such as the streaming connection being lost.
 */
public class MessagePublisher {
    public static PublishSubject<String> myEvent = PublishSubject.create();
    private static List<Disposable> disposables = new ArrayList<>();

    public static void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    /**
     * Disposes every subscription added through addDisposable, newest first.
     */
    public static void removeDisposable(){
        for(int i = disposables.size() - 1; i >= 0; i--){
            disposables.get(i).dispose();
        }
    }
}
