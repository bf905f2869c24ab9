// A small stand-in for the GeTui push SDK (GTCmdMessage, the result of a command such as setTag or
// bindAlias), written for this project's calls. The stand-in's commands finish at once and send no
// results.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
