package com.tencent.weibo.e;

import java.io.Serializable;

/**
 * Stand-in for the Tencent (QQ) weibo SDK (shipped obfuscated) that the app shares through. The
 * real service is not rebuilt and nothing goes over the network: the stand-in answers as a service
 * the app is not signed in to.
 * OAuth v1 state: the app's consumer key and secret and the verifier from the authorize page. The
 * app writes it to a file and puts it into intents, so it is Serializable.
 */
public class b_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String token;
    public String consumerKey;
    public String consumerSecret;
    public String verifier;

    public b_2(String token) {
        this.token = token;
    }

    /** sets the consumer key */
    public void e(String consumerKey) {
        this.consumerKey = consumerKey;
    }

    /** sets the consumer secret */
    public void f(String consumerSecret) {
        this.consumerSecret = consumerSecret;
    }

    /** sets the verifier code */
    public void i(String verifier) {
        this.verifier = verifier;
    }
}
