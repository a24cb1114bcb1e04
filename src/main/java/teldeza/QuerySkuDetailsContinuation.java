/*
 * Coroutine body that writes one SkuDetails into the local billing cache inside a single database
 * transaction. create builds a fresh instance bound to the same repository and SkuDetails. invoke
 * and invokeSuspend each run the same upsert through the repository's SKU DAO and return Unit. The
 * transaction is committed only when the upsert returns normally, and it is ended in every case.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import com.android.billingclient.api.SkuDetails;

@DebugMetadata(c = "app.fenlalia.dataAndroid.repositories.BillingRepository$querySkuDetailsAsync$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QuerySkuDetailsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository this$0;
    public final SkuDetails $skuDetailsList;

    public QuerySkuDetailsContinuation(BillingRepository billingRepository, SkuDetails skuDetails, Continuation<? super QuerySkuDetailsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = billingRepository;
        this.$skuDetailsList = skuDetails;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance carries over only the repository and the SkuDetails; the incoming
        // object is not kept.
        return (Continuation<Unit>) (Continuation) new QuerySkuDetailsContinuation(this.this$0, this.$skuDetailsList, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation2 = (Continuation) continuation;
        BillingRepository billingRepository = this.this$0;
        SkuDetails skuDetails = this.$skuDetailsList;
        // invoke does the write itself rather than going through create and invokeSuspend, and it
        // reads the continuation only when that continuation is non-null.
        if (continuation2 != null) {
            continuation2.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        SkuDetailsDao dao = billingRepository.localCacheBillingClient.skuDao();
        Intrinsics.checkNotNullExpressionValue(skuDetails, "it");
        // The cast requires the DAO to be a SkuDetailsDaoImpl, because its db field is used to
        // open the transaction.
        SkuDetailsDaoImpl daoImpl = (SkuDetailsDaoImpl) dao;
        daoImpl.db.beginTransaction();
        try {
            HueExtensionsKt.upsertSkuDetails(daoImpl, skuDetails);
            // Success is marked only after the upsert, so an exception from the upsert leaves the
            // write uncommitted when endTransaction runs.
            daoImpl.db.setTransactionSuccessful();
        } finally {
            daoImpl.db.endTransaction();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        SkuDetailsDao dao = this.this$0.localCacheBillingClient.skuDao();
        SkuDetails skuDetails = this.$skuDetailsList;
        Intrinsics.checkNotNullExpressionValue(skuDetails, "it");
        SkuDetailsDaoImpl daoImpl = (SkuDetailsDaoImpl) dao;
        daoImpl.db.beginTransaction();
        try {
            HueExtensionsKt.upsertSkuDetails(daoImpl, skuDetails);
            daoImpl.db.setTransactionSuccessful();
        } finally {
            daoImpl.db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
