/*
 * Splits a topic into params for subclasses; the separator is a regex.
 */
package com.velrovel.livescorekings.data.livedata.topicparser;

public class BaseParser {

    protected String[] params;

    protected BaseParser(String topic, String topicSeparator){
        this.params = topic.split(topicSeparator);
    }
}
