/*
 * Checks the Retrofit API client end to end against the ApiServer that WithApiServer starts before
 * each test. query builds the request parameters the way the app does. await subscribes on the io
 * scheduler and observes on the main thread, then runs the main looper through Await until a reply
 * or an error lands. One test reads the fields of the category reply; the other switches the
 * server to failing and expects an HttpException carrying code 500.
 */
package com.elroza.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elroza.shoppingguide.Await;
import com.elroza.shoppingguide.WithApiServer;
import com.elroza.shoppingguide.ui.index.category.bean.ResponseCategoryPro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends WithApiServer {

    /**
     * Arguments come as key, value, key, value, and every value goes through RequestParams.encode
     * first. build then adds whatever the app's Context supplies.
     */
    private static Map<String, String> query(String... pairs) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], RequestParams.encode(pairs[i + 1]));
        }
        return RequestParams.build(params, RuntimeEnvironment.getApplication());
    }

    /** Subscribes as the screens do and returns what reached the main thread: a reply or an error. */
    private static Object await(Observable<?> request) {
        // A one-slot array is used because the lambdas can only capture effectively final locals.
        // Null means nothing has arrived yet, so either a reply or an error object ends the wait.
        Object[] result = new Object[1];
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> result[0] = reply, error -> result[0] = error);
        Await.until(() -> result[0] != null);
        return result[0];
    }

    private static Observable<ResponseCategoryPro> categories() {
        return ApiClient.create("http://mapi.example/").getCategoryPro(query("r", "home/agg-class", "type", "0"));
    }

    @Test
    public void categoriesComeBackFromTheStandInServer() throws Exception {
        ResponseCategoryPro reply = (ResponseCategoryPro) await(categories());
        assertEquals(0, reply.getStatus());
        assertEquals(4, reply.getData().size());
        ResponseCategoryPro.DataBean women = reply.getData().get(0);
        assertEquals("女装", women.getName());
        assertEquals("pic/banner/1.png", women.getBanner());
        assertEquals("连衣裙", women.getSub_class().get(0).getName());
    }

    @Test
    public void aServerErrorReachesTheErrorCallback() throws Exception {
        // setFailing makes the server answer with status 500. Retrofit delivers that on the error
        // path as an HttpException, not as a reply.
        server.setFailing(true);
        Object result = await(categories());
        assertTrue(result instanceof HttpException);
        assertEquals(500, ((HttpException) result).code());
    }
}
