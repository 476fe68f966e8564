/*
 * Runs one prepared OkHttp request as the body of a Kotlin suspend block and parses the JSON reply
 * with Gson. ApiRequests builds the request, wraps it here with a callIndex and hands the block to
 * Coroutines.withContext; the coroutine machinery calls invoke, which makes a fresh copy through
 * create and runs invokeSuspend on it. The network call, status check and empty-body check are the
 * same for every index; callIndex only picks the TypeToken the body is parsed into. Any failure
 * leaves through sneakyThrow as the original exception.
 */
package api;

import kotlinx.coroutines.CoroutineScope;
import coroutines.SuspendBlock;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.Unit;
import kotlin.ResultKt;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ApiRequestContinuation extends SuspendBlock implements Function2<Object, Object, Object> {
   /**
    * Selects the parse type in invokeSuspend: 0 Unit, 1 guest login, 2 and 3 channel confirm, 5
    * resource upgrade, and 4, 6, 7 or any other value ApiResponse<Object>.
    */
   public final int callIndex;
   /**
    * Passed as-is to each copy made by create; each invokeSuspend opens its own Call from it.
    */
   public final Request request;

   public ApiRequestContinuation(Request request, Continuation completion, int callIndex) {
      // Arity 2 matches Function2, whose arguments are the CoroutineScope and the continuation;
      // completion is null when ApiRequests builds the block and set on the copy that create
      // makes.
      super(2, completion);
      this.callIndex = callIndex;
      this.request = request;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch (this.callIndex) {
         case 0:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         case 7:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ApiRequestContinuation)this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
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
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               // string() reads the whole body and closes it, so the text is taken once here and
               // reused for the empty check and for Gson.
               String body = response.body().string();
               // isSuccessful covers codes 200 to 299; a 500 reply, for example, throws
               // IOException with the message Request failed with code 500, and the body read
               // above is dropped.
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               // A 2xx reply with zero-length text fails here with its own message rather than
               // reaching Gson.
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               // A TypeToken subclass carries the full generic type, which a plain Class cannot
               // express for types such as ApiResponse<GuestLoginResponse>; index 0 parses into
               // Unit.
               Type type = new UnitTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 1: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new GuestLoginTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               // Index 2 (confirmFacebookUser) and index 3 (uploadAttribution) both parse into
               // ApiResponse<ChannelConfirmRes>.
               Type type = new ChannelConfirmTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ChannelConfirmTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 4: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               // Index 4, like 6, 7 and the default branch, leaves the payload untyped as
               // ApiResponse<Object>; ApiRequests passes only 0, 1, 2, 3 and 5.
               Type type = new ApiResponseObjectTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 5: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               // Index 5 (upgradeResource) parses into ApiResponse<ResourceUpgradeRes>.
               Type type = new ResourceUpgradeTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 6: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ApiResponseObjectTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            case 7: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ApiResponseObjectTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
            default: {
               ResultKt.throwOnFailure(result);
               Response response = ApiConfig.httpClient.newCall(this.request).execute();
               String body = response.body().string();
               if (!response.isSuccessful()) {
                  throw new IOException("Request failed with code " + response.code());
               }
               if (body.length() == 0) {
                  throw new IOException("Response body is empty");
               }
               Type type = new ApiResponseObjectTypeToken().getType();
               return ApiConfig.gson.fromJson(body, type);
            }
         }
      } catch (Throwable thrown) {
         // IOException from execute() or from the checks above, and Gson parse errors, are
         // rethrown as the same object rather than wrapped, so withContext's caller sees the
         // original type and message.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased to Throwable, so this cast never fails at run time and the compiler lets a
      // checked exception pass undeclared; the RuntimeException return type only lets callers
      // write throw sneakyThrow(...) to end a method.
      throw (T)thrown;
   }
}
