/*
 * A functional interface that takes three typed arguments and returns one result, so it works with
 * lambdas and method references.
 */
package com.velrovel.livescorekings.ui.view;

interface TriFunction<T,U,V,R> {

    R apply(T t, U u, V v);
}
