// Stand-in for the Paytm PG SDK's PaytmPGService (payment gateway, a billing service, not served):
// no payment is ever made. Every transaction answers onTransactionResponse with STATUS TXN_FAILURE
// (unpaid), on the main thread; only a test's own call to setTestAnswerStatus changes that status.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static final PaytmPGService STAGING = new PaytmPGService();
    private static final PaytmPGService PRODUCTION = new PaytmPGService();
    private static volatile String answerStatus = "TXN_FAILURE";

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getStagingService() {
        return STAGING;
    }

    public static PaytmPGService getProductionService() {
        return PRODUCTION;
    }

    /** For tests only: the STATUS that later transactions answer with. */
    public static void setTestAnswerStatus(String status) {
        answerStatus = status;
    }

    /** The certificate is unused by the stand-in (the app passes null). */
    public synchronized void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParametersToPGServer,
                                                     final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("STATUS", answerStatus);
        response.putString("RESPMSG", "Payment not made");
        if (order != null) {
            response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
            response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
