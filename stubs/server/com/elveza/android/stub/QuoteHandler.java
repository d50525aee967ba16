// Stand-in for the app's backend: the quote servers' packet codes (tests only).
package com.elveza.android.stub;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Market data over the quote socket protocol. Code 5023 is the first request of the app's start
 * (FundRootActivity.onResume): a flag byte and the date the app last had; the reply is the
 * market's date and time now, two ints yyyyMMdd and HHmmss, Beijing time.
 */
public class QuoteHandler {
    public static final int MARKET_TIME = 5023;

    /** The market clock; tests may fix it. */
    public Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
    /** The date the app last sent (0 on a first start). */
    public volatile int lastClientDate;

    public QuoteHandler(StubServer server) {
        server.onQuote(MARKET_TIME, this::marketTime);
    }

    byte[] marketTime(QuoteRequest request) {
        request.readByte(); // the app's flag, 1
        lastClientDate = request.remaining() >= 4 ? request.readInt() : 0;
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(ZoneId.of("Asia/Shanghai")));
        int date = now.getYear() * 10000 + now.getMonthValue() * 100 + now.getDayOfMonth();
        int time = now.getHour() * 10000 + now.getMinute() * 100 + now.getSecond();
        return new QuoteReply().writeInt(date).writeInt(time).toBytes();
    }
}
