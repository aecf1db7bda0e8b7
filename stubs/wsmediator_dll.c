/*
 * Stand-in for the native Windows library wsmediator_dll.dll, which cannot be had here.
 * It exports only what org.renvafen.grade.util.DLLChineseSegmenter calls, doChineseSegDLL,
 * and hands the segmentation on to friso (Debian package libfriso-dev, dictionary friso-dict):
 * the answer is the input's words separated by single spaces.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <friso/friso.h>

#define FRISO_INI "/etc/friso/friso.ini"

static friso_t friso;
static friso_config_t config;
static int ready;
static pthread_once_t once = PTHREAD_ONCE_INIT;

/* Loads friso's settings and dictionary once, on the first call. */
static void setup(void)
{
    friso = friso_new();
    config = friso_new_config();
    if (friso_init_from_ifile(friso, config, FRISO_INI) != 1) {
        return;
    }
    /* Only the input's own words: no synonyms added, unknown words kept, and no secondary
     * segmentation of Latin words, whose extra pieces would come back with wrong offsets. */
    config->add_syn = 0;
    config->keep_urec = 1;
    config->en_sseg = 0;
    ready = 1;
}

static void throw_new(JNIEnv *env, const char *cls, const char *msg)
{
    (*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
}

JNIEXPORT jstring JNICALL
Java_org_renvafen_grade_util_DLLChineseSegmenter_doChineseSegDLL(JNIEnv *env, jclass cls, jstring data)
{
    if (data == NULL) {
        throw_new(env, "java/lang/IllegalArgumentException", "no text to segment");
        return NULL;
    }
    pthread_once(&once, setup);
    if (!ready) {
        throw_new(env, "java/lang/IllegalStateException", "friso could not load " FRISO_INI);
        return NULL;
    }

    const char *text = (*env)->GetStringUTFChars(env, data, NULL);
    if (text == NULL) {
        return NULL;
    }
    size_t cap = strlen(text) * 2 + 1, len = 0;
    char *out = malloc(cap);
    friso_task_t task = friso_new_task();
    friso_set_text(task, (fstring) text);
    while (out != NULL && config->next_token(friso, config, task) != NULL) {
        /* The token's bytes in the input, as friso lower-cases the word it hands back; but a
         * punctuation's rlen can be wrong, and friso hands its word back as it was. */
        int punc = task->token->type == __LEX_PUNC_WORDS__;
        size_t n = punc ? task->token->length : task->token->rlen;
        if (len + n + 2 > cap) {
            cap = (len + n + 2) * 2;
            char *grown = realloc(out, cap);
            if (grown == NULL) {
                free(out);
                out = NULL;
                break;
            }
            out = grown;
        }
        if (len > 0) {
            out[len++] = ' ';
        }
        memcpy(out + len, punc ? task->token->word : text + task->token->offset, n);
        len += n;
    }
    friso_free_task(task);
    (*env)->ReleaseStringUTFChars(env, data, text);
    if (out == NULL) {
        throw_new(env, "java/lang/OutOfMemoryError", "segmentation buffer");
        return NULL;
    }
    out[len] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}
