package api;

import async.Scope;
import coroutines.SuspendBlock;
import coroutinesapi.Resumable;
import functions.TwoArgFunction;
import http.HttpRequest;
import http.HttpResponse;
import httpcall.HttpCall;
import lang.UnitValue;
import remote.ResultTypeTokenA;
import remote.ResultTypeTokenB;
import remote.ResultTypeTokenC;
import results.ResultChecks;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ApiRequestContinuation extends SuspendBlock implements TwoArgFunction {
   public final int callIndex;
   public final HttpRequest request;

   public ApiRequestContinuation(HttpRequest request, Resumable completion, int callIndex) {
      super(2, completion);
      this.callIndex = callIndex;
      this.request = request;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Scope coroutineScope = (Scope)scope;
      Resumable continuation = (Resumable)completion;
      switch (this.callIndex) {
         case 0:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 1:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 2:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 3:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 4:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 5:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 6:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         case 7:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
         default:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
      }
   }

   @Override
   public final Resumable create(Resumable completion, Object value) {
      switch (this.callIndex) {
         case 0:
            return new ApiRequestContinuation(this.request, completion, 0);
         case 1:
            return new ApiRequestContinuation(this.request, completion, 1);
         case 2:
            return new ApiRequestContinuation(this.request, completion, 2);
         case 3:
            return new ApiRequestContinuation(this.request, completion, 3);
         case 4:
            return new ApiRequestContinuation(this.request, completion, 4);
         case 5:
            return new ApiRequestContinuation(this.request, completion, 5);
         case 6:
            return new ApiRequestContinuation(this.request, completion, 6);
         case 7:
            return new ApiRequestContinuation(this.request, completion, 7);
         default:
            return new ApiRequestContinuation(this.request, completion, 8);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.callIndex) {
            case 0: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new UnitTypeToken().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 1: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new GuestLoginTypeToken().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 2: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ChannelConfirmTypeTokenC().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 3: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ChannelConfirmTypeTokenD().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 4: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ApiResponseEmptyTypeToken().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 5: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ResourceUpgradeTypeToken().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 6: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ResultTypeTokenA().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            case 7: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ResultTypeTokenB().type;
               return ApiConfig.gson.fromJson(body, type);
            }
            default: {
               ResultChecks.throwOnFailure(result);
               HttpResponse response = new HttpCall(ApiConfig.httpClient, this.request).execute();
               String body = response.body.readString();
               if (!response.successful) {
                  throw new IOException("Request failed with code " + response.code);
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ResultTypeTokenC().type;
               return ApiConfig.gson.fromJson(body, type);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
