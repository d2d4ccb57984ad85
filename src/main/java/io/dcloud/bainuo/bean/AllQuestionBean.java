package io.dcloud.bainuo.bean;

/** Every user's questions, in the shape of QuestionBean. */
public class AllQuestionBean extends QuestionBean {
}
