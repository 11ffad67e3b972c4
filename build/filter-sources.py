"""Reads source paths (relative to src/main/java) on stdin and prints those not left out by the
patterns in argv[1] (the pom's excluded.sources): white-space separated, each a file or a folder ending
in '/', relative to the app's package folder com/lanrevel/auroratools/. A pattern starting with '!'
keeps what it names inside a folder that is left out; the longest matching pattern decides."""
import sys

ROOT = "com/lanrevel/auroratools/"
words = sys.argv[1].split()
excluded = [ROOT + w for w in words if not w.startswith("!")]
kept = [ROOT + w[1:] for w in words if w.startswith("!")]


def longest(path, patterns):
    return max((len(p) for p in patterns if path == p or (p.endswith("/") and path.startswith(p))), default=-1)


for path in sys.stdin.read().split():
    if longest(path, kept) >= longest(path, excluded):
        print(path)
