package com.zenvetec.dream.model;

// Only api names it: its screen is not in this source.
public class GameResultSendData {
}
