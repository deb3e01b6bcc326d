/*
 * Runs one of six coroutine bodies chosen by a variant byte, sharing this class's create, invoke
 * and invokeSuspend plumbing. Variant 0 launches two ImportRequestAction coroutines in its scope.
 * Variants 1 and 3 decode ballot or poll data into a view model and record decoding errors in its
 * ui state. Variants 2 and 4 start an ImportJob in a view model's scope. Variant 5 writes a QR
 * image as PNG into the cache directory and shares it as a content URI through the system chooser.
 * invoke copies through create in every case before running invokeSuspend.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bradetor.jm.MainActivity;
import com.bradetor.jm.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.zip.DataFormatException;

public final class ImportShareAction extends SuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend; 0 to 4 as listed, any other value runs
     * the QR share.
     */
    public final byte variant;
    /**
     * Assigned again by create for variant 0 to hold the coroutine scope; for 1 to 4 it holds a
     * Context and for the share variant a QrShareSource.
     */
    public Object owner;
    /**
     * First payload: an import request, a payload, an id request, or the Activity used for
     * sharing.
     */
    public final Object argument;
    /**
     * Second payload: a ballot source, a view model holder, or the Context handed to FileProvider.
     */
    public final Object holder;

    /**
     * Arity 2 matches the scope and continuation pair that invoke receives.
     */
    public ImportShareAction(Object owner, Object argument, Object holder, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (variant) {
            case 0:
                // Only variant 0 returns what invokeSuspend yields, the value of its second launch
                // call; the others return Unit.
                return ((ImportShareAction) create(cont, coroutineScope)).invokeSuspend(unit);
            case 1:
                ((ImportShareAction) create(cont, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ImportShareAction) create(cont, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ImportShareAction) create(cont, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ImportShareAction) create(cont, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                ((ImportShareAction) create(cont, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        byte variant = this.variant;
        Object holder = this.holder;
        Object argument = this.argument;
        switch (variant) {
            case 0:
                // The variant-0 constructor leaves owner unset, so the scope is stored there for
                // invokeSuspend to launch into.
                ImportShareAction copy = new ImportShareAction((BallotImportRequest) argument, (BallotSource) holder, continuation);
                copy.owner = scope;
                return copy;
            case 1:
                // The other variants carry owner, argument and holder over unchanged and do not
                // keep the scope.
                return new ImportShareAction((Context) this.owner, (BallotImportPayload) argument, (ViewModelHolder) holder, continuation, (byte) 1);
            case 2:
                return new ImportShareAction((Context) this.owner, (ImportIdRequest) argument, (ViewModelHolder) holder, continuation, (byte) 2);
            case 3:
                return new ImportShareAction((Context) this.owner, (PollImportPayload) argument, (ViewModelHolder) holder, continuation, (byte) 3);
            case 4:
                return new ImportShareAction((Context) this.owner, (ExportIdRequest) argument, (ViewModelHolder) holder, continuation, (byte) 4);
            default:
                return new ImportShareAction((QrShareSource) this.owner, (Activity) argument, (Context) holder, continuation, (byte) 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checked I/O exceptions are passed on unchecked
        try {
            byte variant = this.variant;
            Unit unit = Unit.INSTANCE;
            Object holder = this.holder;
            Object argument = this.argument;
            switch (variant) {
                case 0: {
                    // Rethrows if the resumed result is a failure, before any work is done.
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.owner;
                    BallotImportRequest request;
                    BallotSource source;
                    // The value of this first launch is discarded; both coroutines get the same
                    // request and source and differ only in variant 1 versus 2.
                    BitmapUtils.launch(scope, null, new ImportRequestAction(request = (BallotImportRequest) argument, source = (BallotSource) holder, null, (byte) 1), 1);
                    return BitmapUtils.launch(scope, null, new ImportRequestAction(request, source, null, (byte) 2), 1);
                }
                case 1: {
                    ResultUtils.throwOnFailure(result);
                    ViewModelHolder viewModelHolder = (ViewModelHolder) holder;
                    int index = MainActivity.$stable;
                    BallotViewModel viewModel = (BallotViewModel) viewModelHolder.getValue();
                    Context context = (Context) this.owner;
                    String data = ((BallotImportPayload) argument).data;
                    viewModel.getClass();
                    // These getClass calls throw NullPointerException early if the view model,
                    // context or data is null.
                    context.getClass();
                    data.getClass();
                    MutableStateFlow uiState = viewModel.uiState;
                    Object expected;
                    // Compare-and-set retry replaces the whole state with a fresh BallotUiState
                    // for this data, retrying if another writer changed it between the read and
                    // the set; the read value is not otherwise used.
                    do {
                        Object currentValue;
                        expected = currentValue = uiState.getValue();
                        BallotUiState state = (BallotUiState) currentValue;
                    } while (!uiState.compareAndSet(expected, new BallotUiState(data, 30)));
                    try {
                        // Decoding and import run in this coroutine, and the failures caught below
                        // are stored in the state rather than propagated.
                        viewModel.importBallots(BallotCodec.decodeBallots(data));
                    } catch (DataFormatException exception) {
                        Object currentValue;
                        // Each handler writes a copy of the current state holding the exception
                        // and a message, again by compare-and-set retry so a concurrent update is
                        // not overwritten.
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                BallotUiState.copy((BallotUiState) currentValue, null, null, exception,
                                        "There was an issue while decompressing the imported ballots.", 7))) {}
                    } catch (BallotParseException parseException) {
                        Object currentValue;
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                BallotUiState.copy((BallotUiState) currentValue, null, null, parseException,
                                        "There was an issue while deserializing the imported ballots.", 7))) {}
                    } catch (IllegalArgumentException exception) {
                        Object currentValue;
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                BallotUiState.copy((BallotUiState) currentValue, null, null, exception,
                                        "There was an issue while decoding the imported ballots.", 7))) {}
                    } catch (Exception exception) {
                        Object currentValue;
                        // This last clause catches any other Exception, so none escapes the ballot
                        // branch.
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                BallotUiState.copy((BallotUiState) currentValue, null, null, exception,
                                        "There was an issue while processing the imported ballots.", 7))) {}
                    }
                    return unit;
                }
                case 2: {
                    ResultUtils.throwOnFailure(result);
                    ViewModelHolder viewModelHolder = (ViewModelHolder) holder;
                    int index = MainActivity.$stable;
                    VotingStateHolder stateHolder = (VotingStateHolder) viewModelHolder.getValue();
                    Context context = (Context) this.owner;
                    int requestId = ((ImportIdRequest) argument).id;
                    stateHolder.getClass();
                    context.getClass();
                    // The import runs as a separate job in the holder's viewModelScope, so this
                    // coroutine returns without waiting for it.
                    BitmapUtils.launch(SizeModifiers.viewModelScope(stateHolder), null, new ImportJob(stateHolder, requestId, context, null, (byte) 1), 3);
                    return unit;
                }
                case 3: {
                    ResultUtils.throwOnFailure(result);
                    ViewModelHolder viewModelHolder = (ViewModelHolder) holder;
                    int index = MainActivity.$stable;
                    PollViewModel viewModel = (PollViewModel) viewModelHolder.getValue();
                    Context context = (Context) this.owner;
                    String data = ((PollImportPayload) argument).data;
                    viewModel.getClass();
                    context.getClass();
                    data.getClass();
                    MutableStateFlow uiState = viewModel.uiState;
                    Object expected;
                    do {
                        Object currentValue;
                        expected = currentValue = uiState.getValue();
                        PollUiState state = (PollUiState) currentValue;
                    } while (!uiState.compareAndSet(expected, new PollUiState(data, 30)));
                    try {
                        // Same pattern as the ballot import, but the messages come from string
                        // resources through the context, and with no catch-all clause other
                        // exceptions reach the outer handler and are rethrown.
                        viewModel.importPoll(BallotCodec.decodePoll(data));
                    } catch (DataFormatException exception) {
                        Object currentValue;
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                PollUiState.copy((PollUiState) currentValue, null, null, exception,
                                        context.getString(R.string.error_while_decompressing_imported_poll), 7))) {}
                    } catch (BallotParseException parseException) {
                        Object currentValue;
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                PollUiState.copy((PollUiState) currentValue, null, null, parseException,
                                        context.getString(R.string.error_while_deserializing_imported_poll), 7))) {}
                    } catch (IllegalArgumentException exception) {
                        Object currentValue;
                        while (!uiState.compareAndSet(currentValue = uiState.getValue(),
                                PollUiState.copy((PollUiState) currentValue, null, null, exception,
                                        context.getString(R.string.error_while_decoding_imported_poll), 7))) {}
                    }
                    return unit;
                }
                case 4: {
                    ResultUtils.throwOnFailure(result);
                    ViewModelHolder viewModelHolder = (ViewModelHolder) holder;
                    int index = MainActivity.$stable;
                    PollSharingState sharingState = (PollSharingState) viewModelHolder.getValue();
                    Context context = (Context) this.owner;
                    int requestId = ((ExportIdRequest) argument).id;
                    sharingState.getClass();
                    context.getClass();
                    // Same pattern as variant 2, but with ImportJob variant 0 on the sharing
                    // state.
                    BitmapUtils.launch(SizeModifiers.viewModelScope(sharingState), null, new ImportJob(sharingState, requestId, context, null, (byte) 0), 3);
                    return unit;
                }
                default: {
                    ResultUtils.throwOnFailure(result);
                    // Renders the QR source to a bitmap and encodes it as PNG; the quality value
                    // 100 is ignored for lossless PNG.
                    Bitmap bitmap = BitmapUtils.toBitmap((QrShareSource) this.owner);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    // The content URI is added to this SEND intent as its stream extra once built.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/png");
                    Activity activity;
                    // The qr subdirectory of the activity's cache directory holds the shared
                    // images.
                    File file = new File((activity = (Activity) argument).getCacheDir(), "qr");
                    CacheDirFile cacheDirFile = new CacheDirFile(file);
                    FileIterator iterator = new FileIterator(cacheDirFile);
                    // Clear out previously shared QR images before writing a new one
                    retry: while (true) {
                        int clean = 1;
                        // delete is evaluated before the flag, so every entry the iterator yields
                        // gets a delete call; the flag only decides whether to jump back to the
                        // labelled loop, which reuses the same iterator.
                        while (iterator.hasNext()) {
                            File child = (File) iterator.next();
                            if ((child.delete() || !child.exists()) && clean != 0) {
                                continue retry;
                            }
                            clean = 0;
                        }
                        // mkdir runs after the cleanup so the directory exists for the new file.
                        file.mkdir();
                        File sharedFile =
                                new File(activity.getCacheDir(), "qr/shared_qr_" + System.currentTimeMillis() + ".png");
                        sharedFile.setWritable(true);
                        bytes.getClass();
                        FileOutputStream outputStream = new FileOutputStream(sharedFile);
                        try {
                            // If write fails, the stream is closed in the finally, any close
                            // failure is attached as suppressed to the original error, and that
                            // error is rethrown; on success the stream is closed right after.
                            outputStream.write(bytes);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    CollectionUtils.addSuppressed(error, closeError);
                                }
                            }
                        }
                        outputStream.close();
                        // Looks up the FileProvider path strategy for this authority, whose roots
                        // map names to directories.
                        SimplePathStrategy providerInfo = FileProvider.getPathStrategy((Context) holder, "com.bradetor.jm.service.FileProvider", 0);
                        String canonicalPath;
                        try {
                            // If the canonical path can't be resolved, a warning is logged and the
                            // coroutine ends with null instead of Unit, without sharing.
                            canonicalPath = sharedFile.getCanonicalPath();
                        } catch (IOException ioException) {
                            LogUtils.warn(sharedFile, "Failed to resolve canonical path for ");
                            return null;
                        }
                        // Pick the most specific configured root that contains the file
                        Map.Entry bestRoot = null;
                        for (Map.Entry root : (Set<Map.Entry>) providerInfo.mRoots.entrySet()) {
                            String path = ((File) root.getValue()).getPath();
                            // Appending a slash to the root stops a root such as /c/cache from
                            // matching /c/cache2/...; among matches the longest root path wins.
                            if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(path).concat("/")) && (bestRoot == null || path.length() > ((File) bestRoot.getValue()).getPath().length())) {
                                bestRoot = root;
                            }
                        }
                        if (bestRoot != null) {
                            String path = ((File) bestRoot.getValue()).getPath();
                            // Drops the root prefix plus its separator: root /c/cache and file
                            // /c/cache/qr/shared_qr_5.png give qr/shared_qr_5.png, and a root
                            // ending in a slash is cut without the extra character.
                            String relativePath = path.endsWith("/") ? canonicalPath.substring(path.length()) : canonicalPath.substring(path.length() + 1);
                            // The root name and the relative path are percent-encoded separately,
                            // keeping slashes in the relative part, giving e.g.
                            // name/qr/shared_qr_5.png.
                            String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
                            intent.putExtra("android.intent.extra.STREAM",
                                    new Uri.Builder().scheme("content").authority(providerInfo.mAuthority).encodedPath(encodedPath).build());
                            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets
                            // the receiving app read the content URI.
                            intent.addFlags(1);
                            activity.startActivity(Intent.createChooser(intent, ""));
                            return unit;
                        } else {
                            // No configured root covers the file, so a warning is logged and null
                            // is returned without starting any activity.
                            LogUtils.warn(canonicalPath, "Failed to find configured root that contains ");
                            return null;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so any throwable leaves as itself; the throw
            // statement only satisfies Java's definite-return rule.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Variant-0 constructor; owner stays null here and create later fills it with the scope.
     */
    public ImportShareAction(BallotImportRequest request, BallotSource source, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.argument = request;
        this.holder = source;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as-is without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
