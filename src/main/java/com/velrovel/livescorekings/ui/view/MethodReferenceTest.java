package com.velrovel.livescorekings.ui.view;

public class MethodReferenceTest {

    public <T> void checkNetworkPerformCall(T s) {

    }

    private void mika(Integer value) {

    }

    /**
     * All three calls below forward to Sum.doSum("1", "4"), which parses and adds, so each prints
     * 5.
     */
    public void testMethod() {

        // Implementation of functional interface using an anonymous class
        TriFunction<Sum, String, String, Integer> triFunction = new TriFunction<Sum, String, String, Integer>() {
            @Override
            public Integer apply(Sum sum, String s, String s2) {
                return sum.doSum(s, s2);
            }
        };
        System.out.println(triFunction.apply(new Sum(), "1", "4"));

        // Implementation of functional interface using lambda expression
        TriFunction<Sum, String, String, Integer> sumPlus = (sum, s, s2)
                -> sum.doSum(s, s2);
        System.out.println(sumPlus.apply(new Sum(), "1", "4"));

        // Implementation of functional interface using method references only ( :: )
        TriFunction<Sum, String, String, Integer> triFunction3 = Sum::doSum;
        // With Sum::doSum the first TriFunction argument becomes the receiver, which is why apply
        // takes a Sum instance.
        System.out.println(triFunction3.apply(new Sum(), "1", "4"));
    }

    Integer doSum(String s1, String s2) {
        return Integer.parseInt(s1) + Integer.parseInt(s2);
    }
}
