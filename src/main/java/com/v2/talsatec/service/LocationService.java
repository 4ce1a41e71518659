/*
 * Retrofit interface in which a suspend GET on the relative path json yields a LocationModel.
 */
package com.v2.talsatec.service;

import kotlin.coroutines.Continuation;

import com.v2.talsatec.model.LocationModel;

import retrofit2.http.GET;

public interface LocationService {
    @GET("json")
    Object getLocationInfo(Continuation<? super LocationModel> continuation);
}
